/*
 * Maps a case number to one of the named function values and applies it to the argument.
 */
package app.compose.lambda

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform

/** The old case numbers of the split dispatcher, each mapped to its named val. */
@Suppress("UNCHECKED_CAST")
class NavGraphLambda<P, R>(private val n: Int) : (P) -> R {
    /**
     * Only ten numbers resolve; any other n throws IllegalArgumentException. The found value is
     * cast unchecked to (P) -> R, so a wrong argument type fails only when the function runs.
     */
    override fun invoke(p: P): R = (when (n) {
        8 -> noOpIntCallback
        9 -> noOpStringCallback
        10 -> noOpSubscriptionCallback
        11 -> noOpComicCallback
        15 -> showToastRes
        16 -> showToastText
        24 -> chapterProgressFlow
        27 -> trackCallback
        28 -> negateOffset
        29 -> thirdOf
        else -> throw IllegalArgumentException("NavGraphLambda($n)")
    } as (P) -> R)(p)

    /**
     * A static field for Java callers that points to scrollStateUpdate.
     */
    companion object {
        @JvmField
        val AlphaEnterTransitions: AnimatedContentTransitionScope<*>.() -> ContentTransform = scrollStateUpdate
    }
}
