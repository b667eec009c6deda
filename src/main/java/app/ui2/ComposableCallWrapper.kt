/*
 * Picks one of several composables by an integer selector and passes the same modifier, text and
 * click callback to it. Selectors 0 to 4 map to fixed targets, and any other value, including a
 * negative one, falls through to EmptyState.
 */
package app.ui2

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import app.comics.ui.EmptyState
import app.comics.ui.ImagePager
import app.home.ui.SpecialPackButton
import app.invite.InviteCodeCard
import app.ui3.HeaderComposables

@Composable
fun ComposableCallWrapper(
    selector: Int,
    modifier: Modifier,
    text: String,
    onClick: () -> Unit
) {
    when (selector) {
        0 -> AnnotatedTextComposables.ClickableAnnotatedText(modifier, text, onClick)
        1 -> HeaderComposables.TitleRow(modifier, text, onClick, currentComposer, 0)
        2 -> SpecialPackButton(modifier, text, onClick)
        3 -> InviteCodeCard(modifier, text, onClick)
        4 -> ImagePager.showImage(modifier, text, onClick)
        else -> EmptyState(modifier, text, onClick)
    }
}
