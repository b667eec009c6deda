/*
 * Shows the feedback form as a LazyColumn. It combines the incoming padding with per-side
 * adjustments through ComposeHelpers.resolvePadding and builds the list content from the three
 * form states.
 */
package app.signin.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import actions.ComposeHelpers
import app.compose.LazyItemContent
import app.ui.LambdaDispatcher
import app.ui.LazyListBuilder

class FeedbackList(
    private val feedbackText: MutableState<Any?>,
    private val attachments: MutableState<Any?>,
    private val contact: MutableState<Any?>
) : LazyItemContent<PaddingValues> {
    @Composable
    override fun invoke(padding: PaddingValues) {
        // Each side gets its provider from a LambdaDispatcher cast to a Dp-to-Dp function. That
        // object must really implement that function type, or the call fails at runtime.
        val contentPadding = ComposeHelpers.resolvePadding(
            contentPadding = padding,
            startProvider = LambdaDispatcher(13) as (androidx.compose.ui.unit.Dp) -> androidx.compose.ui.unit.Dp,
            topProvider = LambdaDispatcher(14) as (androidx.compose.ui.unit.Dp) -> androidx.compose.ui.unit.Dp,
            endProvider = LambdaDispatcher(15) as (androidx.compose.ui.unit.Dp) -> androidx.compose.ui.unit.Dp,
            bottomProvider = LambdaDispatcher(16) as (androidx.compose.ui.unit.Dp) -> androidx.compose.ui.unit.Dp
        )

        // Keyed on the three state objects, the builder is recreated only when one of them is
        // replaced, not when their values change.
        val contentBlock = remember(feedbackText, attachments, contact) {
            LazyListBuilder(2, feedbackText, attachments, contact)
        }

        // The builder is cast to a LazyListScope extension lambda, so it must implement that type
        // to supply the items.
        LazyColumn(
            contentPadding = contentPadding,
            content = contentBlock as androidx.compose.foundation.lazy.LazyListScope.() -> Unit
        )
    }
}
