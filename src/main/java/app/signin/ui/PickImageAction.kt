/*
 * Click handler that either accepts an already chosen image or opens a picker for one.
 */
package app.signin.ui

import android.net.Uri
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import app.dialog.LoadingState

class PickImageAction(
    private val uri: Uri?,
    private val launcher: ManagedActivityResultLauncher<String, *>,
    private val targetIndex: MutableIntState,
    private val index: Int,
    private val previewDialog: LoadingState
) : () -> Unit {
    override fun invoke() {
        // A non-null Uri other than Uri.EMPTY counts as chosen: its index is recorded and the
        // dialog hidden. Otherwise the launcher asks for any image MIME type.
        if (uri != null && uri != Uri.EMPTY) {
            targetIndex.intValue = index
            previewDialog.hide()
        } else {
            launcher.launch("image/*")
        }
    }
}
