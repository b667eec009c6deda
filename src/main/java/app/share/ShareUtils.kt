/*
 * Builds the invite page. A remembered state starts as null, and a launched effect fills it
 * through loadSharedState using dependencies from Koin. InvitationList renders that state. Copy
 * puts the invite code on the clipboard, and the action sends the invite link through the system
 * share chooser.
 */
package app.share

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import app.billing.UserPageAbDeps
import app.invite.InvitationList
import app.invite2.loadSharedState
import com.mellato.comics.common.model.InvitationData
import org.koin.compose.koinInject

/** The invite page (/pages/invite): the user's invitation code from the backend, with copy and share. */
object ShareUtils {
    /**
     * JvmStatic lets Java call ShareUtils.Screen directly.
     */
    @JvmStatic
    @Composable
    fun Screen(modifier: Modifier?) {
        // Resolved from Koin on each composition.
        val deps = koinInject<UserPageAbDeps>()
        // Remembered, so it survives recomposition; it stays null until the load writes it.
        val state = remember { mutableStateOf<Any?>(null) }
        // The Unit key runs the load once per entry into composition.
        LaunchedEffect(Unit) { loadSharedState(deps, state) }
        // Needed for both the clipboard service and the activity start below.
        val context = LocalContext.current
        @Suppress("UNCHECKED_CAST")
        val invitation = state as MutableState<InvitationData?>
        // Both callbacks return without acting while the invitation or the field they need is
        // null. NEW_TASK lets the chooser start from any context.
        InvitationList(
            PaddingValues(),
            invitation,
            onCopyClick = {
                val code = invitation.value?.inviteCode ?: return@InvitationList
                (context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("invite", code))
            },
            onAction = {
                val url = invitation.value?.inviteUrl ?: return@InvitationList
                context.startActivity(android.content.Intent.createChooser(android.content.Intent(android.content.Intent.ACTION_SEND).setType("text/plain").putExtra(android.content.Intent.EXTRA_TEXT, url), null).addFlags(android.content.Intent.FLAG_ACTIVITY_NEW_TASK))
            },
        )
    }
}
