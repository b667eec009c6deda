package app.widgets

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import com.toonink.funcomics.R

/** Pieces shared by the app's dialogs, for code that holds the composer. */
object DialogWidgets {
    /** The dialog's button row at its end: cancel runs [onDismiss], OK runs [onConfirm]. */
    @JvmStatic
    fun DialogButtons(onDismiss: Function0<*>, onConfirm: Function0<*>, composer: Composer, changed: Int) {
        composer.runComposable {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 8.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.End,
            ) {
                TextButton(onClick = { onDismiss() }) { Text(stringResource(R.string.cancel)) }
                TextButton(onClick = { onConfirm() }) { Text(stringResource(R.string.ok)) }
            }
        }
    }
}
