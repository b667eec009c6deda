/*
 * Draws one part of the feedback form, selected by a fixed index, from a single untyped
 * MutableState. The type the state must hold depends on the index: a String for the feedback field
 * (0) and the contact field (any other index), and a list for the counter (1), tips row (2) and
 * image picker (3). The companion supplies the two heading rows.
 */
package app.signin.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.sp
import app.pelnefen.StateUpdateHandler
import app.compose.LazyItemContent
import app.theme.AlphaColors
import com.toonink.funcomics.R

/** Renders one section of the feedback form, chosen by [caseIndex]. */
class FeedbackContent(
    private val caseIndex: Int,
    private val state: MutableState<Any?>
) : LazyItemContent<Any?> {
    @Composable
    override fun invoke(scope: Any?) {
        // The casts below are unchecked, so a state holding the wrong type for its index fails
        // when composed.
        when (caseIndex) {
            0 -> DialogComponents.showStyledTextField(
                value = state.value as String,
                maxLength = 1000,
                placeholder = stringResource(R.string.enter_your_feedback_here),
                onValueChange = remember(state) { StateUpdateHandler(1, state) }
            )

            1 -> Text(
                text = "${(state.value as List<*>).size}/3",
                fontSize = 12.sp,
                lineHeight = 12.sp,
                color = AlphaColors.withAlpha(0.7f)
            )

            2 -> DialogComponents.showTextRow(
                text = stringResource(R.string.attachment_tips),
                trailing = { FeedbackContent(1, state).invoke(this) }
            )

            3 -> DialogComponents.showImagePicker(state as MutableState<List<android.net.Uri>>)
            else -> DialogComponents.showStyledTextField(
                value = state.value as String,
                minLines = 1,
                maxLength = 50,
                placeholder = stringResource(R.string.enter_your_contact_here),
                onValueChange = remember(state) { StateUpdateHandler(2, state) }
            )
        }
    }

    /**
     * Shared heading lambdas that the list can place as items without creating a FeedbackContent.
     */
    companion object {
        /** Heading row above the feedback text field. */
        val titleContent: @Composable LazyItemScope.() -> Unit = {
            DialogComponents.showTextRow(text = stringResource(R.string.your_feedback))
        }

        /** Heading row above the contact field. */
        val sectionContent: @Composable LazyItemScope.() -> Unit = {
            DialogComponents.showTextRow(text = stringResource(R.string.contact_information))
        }
    }
}
