/*
 * Picks one of six composables by kind and passes each the shared modifier and the content lambda,
 * cast to the type that composable's parameter expects.
 */
package app.ui3

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.home.AnimatedTitle
import app.home.ui.TaskPopIcon
import app.home2.SearchHint
import app.invite.InviteButton
import app.reader.AnimatedPanel

class ContentLambda(
    private val kind: Int,
    private val modifier: Modifier,
    private val content: () -> Any
) {
    @Composable
    operator fun invoke() {
        // The caller must pair kind with a matching lambda: kinds 0, 1 and any value above 4
        // expect a () -> String, and kinds 2 to 4 expect a () -> Unit. The casts are unchecked, so
        // nothing here verifies the pairing.
        when (kind) {
            0 -> DescriptionText(
                modifier = modifier,
                description = content as () -> String
            )
            1 -> AnimatedTitle(
                modifier = modifier,
                text = content as () -> String
            )
            2 -> TaskPopIcon(
                modifier = modifier,
                onClick = content as () -> Unit
            )
            3 -> InviteButton(
                modifier = modifier,
                onClick = content as () -> Unit
            )
            4 -> AnimatedPanel(
                modifier = modifier,
                onDismiss = content as () -> Unit
            )
            else -> SearchHint(
                modifier = modifier,
                text = content as () -> String
            )
        }
    }
}
