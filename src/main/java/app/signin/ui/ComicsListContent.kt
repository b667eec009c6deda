/*
 * Stores the arguments of a comics-list call and, when invoked, passes them with the given
 * composer to g.b.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
package app.signin.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

class ComicsListContent(
    val title: String,
    val comics: Function0<*>,
    val isLoading: Function0<*>,
    val isLoadingMore: Function0<*>,
    val hasMore: Function0<*>,
    val onRefresh: Function0<*>,
    val onLoadMore: Function0<*>,
    val changedFlags: Int,
) : (Any?, Any?) -> Any? {
    /**
     * Sets the lowest bit of the saved flags before updating them; the skip checks in
     * ComicsScreens treat that bit as a force flag that blocks skipping.
     */
    override fun invoke(composerArg: Any?, changedArg: Any?): Any? {
        val composer = composerArg as Composer
        // Recomposes the comics list with the captured arguments
        com.facebook.appevents.g.b(
            title, comics, isLoading, isLoadingMore, hasMore, onRefresh, onLoadMore,
            composer, updateChangedFlags(changedFlags or 1),
        )
        return Unit
    }
}
