/*
 * Provides two dialog building blocks. ConfirmDialog is a card with a bold title, an optional
 * message and a right-aligned row of cancel and confirm buttons. rememberDialogState keeps a
 * visibility flag and a payload in remembered state and passes both, with onDismiss, to the
 * LoadingState it returns. It composes the platform Dialog only while the flag is true and calls
 * the caller's content with the current payload.
 */
@file:JvmName("DialogsKt")

package app.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.takeOrElse
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.toonink.funcomics.R

// region: Dialogs
@Composable
fun ConfirmDialog(
    title: String,
    message: String? = null,
    cancelText: String = stringResource(R.string.cancel),
    confirmText: String = stringResource(R.string.confirm),
    cancelColor: Color = Color.Unspecified,
    confirmColor: Color,
    onCancel: () -> Unit,
    onConfirm: () -> Unit,
) {
    Card(shape = RoundedCornerShape(8.dp)) {
        // The outer vertical padding and the extra top padding add up to 26.dp above the title and
        // 18.dp below the buttons.
        Column(
            modifier =
                Modifier
                    .fillMaxWidth()
                    .padding(horizontal = 20.dp, vertical = 18.dp)
                    .padding(top = 8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.Start,
        ) {
            Text(
                title,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 20.sp,
            )
            // Without a message, the column holds only the title and the button row, so spacedBy
            // adds a single 8.dp gap.
            if (message != null) {
                Text(
                    message,
                    fontSize = 14.sp,
                    lineHeight = 16.sp,
                )
            }
            // End alignment inside the Start-aligned column places the buttons at the right edge.
            Row(
                modifier = Modifier.align(Alignment.End),
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // An unspecified cancelColor falls back to the theme's onSurface. The background
                // uses that color at 15% alpha, which gives a tinted button rather than a filled
                // one.
                Button(
                    onClick = onCancel,
                    colors =
                        ButtonDefaults.buttonColors(
                            backgroundColor = cancelColor.takeOrElse { MaterialTheme.colors.onSurface }.copy(alpha = 0.15f),
                            contentColor = cancelColor.takeOrElse { MaterialTheme.colors.onSurface },
                        ),
                    content = { Text(cancelText) },
                )
                // The confirm button uses the same 15% tint scheme but takes confirmColor with no
                // fallback.
                Button(
                    onClick = onConfirm,
                    colors =
                        ButtonDefaults.buttonColors(
                            backgroundColor = confirmColor.copy(alpha = 0.15f),
                            contentColor = confirmColor,
                        ),
                    content = { Text(confirmText) },
                )
            }
        }
    }
}

@Composable
fun rememberDialogState(properties: DialogProperties = DialogProperties(), onDismiss: (() -> Unit)? = null, content: @Composable LoadingState.(Any?) -> Unit): LoadingState {
    val visibleState = remember { mutableStateOf(false) }
    val dataState = remember { mutableStateOf<Any?>(null) }
    // The state object is created once with the first onDismiss, and later onDismiss values are
    // not passed to it.
    val dialogState = remember { LoadingState(dataState, visibleState, onDismiss) }
    if (visibleState.value) {
        // Dismiss requests call dialogState.hide() rather than calling onDismiss directly.
        Dialog(onDismissRequest = remember(onDismiss) { { dialogState.hide() } }, properties = properties) {
            // The content runs with the LoadingState as receiver and the current payload, which is
            // null until something sets it.
            dialogState.content(dataState.value)
        }
    }
    return dialogState
}
// endregion
