/*
 * Composables for a form dialog: a bold label row with trailing content, a grid of up to three
 * image slots, a confirmation surface and a length-capped text field. The image grid reads and
 * replaces the caller-owned selectedImages list. An empty slot launches the system content picker
 * and writes the picked Uri back. A filled slot stores its index in a remembered counter and then
 * shows a dialog whose content receives both the counter and the list. The text field never keeps
 * its own value: it forwards accepted text, and the caller must pass it back for it to appear.
 */
package app.signin.ui

import android.net.Uri
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.scaleOut
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.DialogProperties
import coil.request.ImageRequest.Builder as ImageRequestBuilder
import app.ui.SurfaceComposables.Companion.ThemedSurface
import app.dialog.rememberDialogState
import app.grid.GridColumns
import app.grid.VerticalGrid
import image.AppIcon
import app.theme.AlphaColors

object DialogComponents {

    @Composable
    fun showTextRow(
        text: String,
        trailing: @Composable RowScope.() -> Unit = {},
    ) {
        Row(
            modifier = Modifier.padding(vertical = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Weight 1 gives the label the width left after the trailing content is measured, so
            // long text wraps instead of pushing trailing items out of the row.
            Text(
                text = text,
                color = MaterialTheme.colors.onSurface,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                lineHeight = 18.sp,
                modifier = Modifier.weight(1f),
            )
            trailing()
        }
    }

    @Composable
    fun showImagePicker(selectedImages: MutableState<List<Uri>>) {
        val context = LocalContext.current
        // Index of the last filled slot tapped, shared with the dialog content; it is written just
        // before the dialog is shown.
        val i = remember { mutableIntStateOf(0) }
        // Remembered so each recomposition passes the same properties object to the dialog state.
        val properties = remember { DialogProperties(usePlatformDefaultWidth = false) }
        val dialogState = rememberDialogState(properties) {
            ShowImagePickerContent(i, selectedImages)
        }

        VerticalGrid(
            columns = GridColumns(),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            // Each slot registers its own launcher, so a pick result is written back to the slot
            // that started it.
            repeat(3) { cnt ->
                val uri = selectedImages.value.getOrNull(cnt)
                // Only slots up to one past the last image are drawn. With one image, slot 0 shows
                // it, slot 1 (equal to size) is an empty add tile and slot 2 (2 > 1) is skipped.
                if (cnt > selectedImages.value.size && (uri == null || uri == Uri.EMPTY)) return@repeat

                val photoPickerLauncher = rememberLauncherForActivityResult(
                    contract = ActivityResultContracts.GetContent()
                ) { picked: Uri? ->
                    if (picked != null) {
                        // A new list is assigned rather than the old one mutated. A slot inside
                        // the list is replaced; otherwise the pick is appended, so picking in slot
                        // 1 of [a] gives [a, b].
                        selectedImages.value = selectedImages.value.toMutableList().also {
                            if (cnt < it.size) it[cnt] = picked else it.add(picked)
                        }
                    }
                }

                // Keyed on uri, so a new request is built only when this slot's image changes.
                val request = remember(uri) {
                    ImageRequestBuilder(context).data(uri).crossfade(true).build()
                }

                Box {
                    AppIcon(
                        request,
                        Modifier
                            .fillMaxWidth()
                            .aspectRatio(1f)
                            .clip(RoundedCornerShape(12.dp))
                            .background(AlphaColors.withAlpha(0.05f))
                            .clickable {
                                // A filled slot opens the image dialog, an empty one the picker
                                if (uri != null && uri != Uri.EMPTY) {
                                    // Set before show() so the dialog content reads this slot's
                                    // index.
                                    i.intValue = cnt
                                    dialogState.show()
                                } else {
                                    // Any image MIME type is accepted; a cancelled pick returns
                                    // null and leaves the list unchanged.
                                    photoPickerLauncher.launch("image/*")
                                }
                            },
                        null,
                        {},
                    )
                    // The remove badge shows only on filled slots, offset 18 dp right and up to
                    // sit over the tile's top-right corner.
                    AnimatedVisibility(
                        visible = uri != null && uri != Uri.EMPTY,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .offset(x = 18.dp, y = (-18).dp),
                        enter = scaleIn() + fadeIn(),
                        exit = scaleOut() + fadeOut(),
                    ) {
                        RemoveImageButton(cnt, selectedImages)
                    }
                }
            }
        }
    }

    @Composable
    fun showConfirmDialog(
        isYesClicked: MutableState<*>,
        isNoClicked: MutableState<*>,
        isDenied: MutableState<*>,
        isLoggedIn: State<Boolean>,
        closeDialog: () -> Unit
    ) {
        // The click states pass through unchecked casts to MutableState<Any?> in the order yes,
        // denied, no, which differs from the parameter order.
        ThemedSurface(
            title = {},
            optionsContent = { FeedbackSubmitButton(isLoggedIn, closeDialog) },
            content = { FeedbackList(isYesClicked as MutableState<Any?>, isDenied as MutableState<Any?>, isNoClicked as MutableState<Any?>).invoke(it) }
        )
    }

    @Composable
    fun showStyledTextField(
        value: String,
        minLines: Int = 5,
        maxLength: Int?,
        onValueChange: (String) -> Unit,
        placeholder: String?
    ) {
        val color = MaterialTheme.colors.onSurface.copy(alpha = 0.8f)

        val textStyle = remember {
            TextStyle(
                color = color,
                fontSize = 14.sp,
                letterSpacing = 1.sp,
                lineHeight = 18.sp,
            )
        }
        val modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .background(AlphaColors.withAlpha(0.05f))
            .padding(16.dp)

        // Edits that would exceed maxLength are dropped whole, not truncated. With maxLength 10
        // and 9 characters, typing one more passes, but pasting three leaves the text unchanged. A
        // null maxLength passes every edit.
        val onLimitedValueChange = remember(maxLength, onValueChange) {
            { text: String ->
                if (maxLength == null || text.length <= maxLength) onValueChange(text)
            }
        }

        // The decoration gets the caller's current value, not the edited text, and a null
        // placeholder becomes an empty string.
        BasicTextField(
            value = value,
            onValueChange = onLimitedValueChange,
            modifier = modifier,
            minLines = minLines,
            textStyle = textStyle,
            decorationBox = { innerTextField ->
                CharacterCountLabel(maxLength, value, placeholder.orEmpty(), textStyle).invoke(innerTextField)
            },
        )
    }
}
