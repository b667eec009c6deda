/*
 * A lazy-list item body for one feedback section. It skips when Compose reports no change;
 * otherwise it builds FeedbackContent for its kind and state and runs it in the item's scope.
 */
package app.signin.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import app.compose.runComposable

/** Lazy-list item showing the section [kind] of the feedback form (FeedbackContent) over [state]. */
class FeedbackItem(
    private val kind: Int,
    private val state: MutableState<*>,
) : (LazyItemScope, Composer, Int) -> Unit {
    /**
     * The cast is needed because the state is kept as MutableState<*>.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: LazyItemScope, composer: Composer, changed: Int) {
        // Skips only when the masked word equals 16. For example, changed 0x10 gives 0x10 and can
        // skip, while 0x11 gives 0x11 and runs.
        if ((changed and 0x51) == 16 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Builds a new FeedbackContent each time the body runs.
            composer.runComposable { FeedbackContent(kind, state as MutableState<Any?>).invoke(scope) }
        }
    }
}
