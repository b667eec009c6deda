/*
 * Holds every argument of one HomeContent call, including the pager state, both lists and five
 * callbacks. It forwards all of them unchanged on each invoke; only the flags are adjusted.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.comics

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags

/**
 * Recomposition entry for [HomeContent]: calls it again with the captured arguments.
 */
class TabPagerScreenContent(
    @JvmField val onBack: () -> Unit,
    @JvmField val items: List<*>,
    @JvmField val tabs: List<*>,
    @JvmField val pagerState: PagerState,
    @JvmField val onSelectAll: () -> Unit,
    @JvmField val onDelete: () -> Unit,
    @JvmField val onCancel: () -> Unit,
    @JvmField val onAdd: () -> Unit,
    @JvmField val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // 0x1 is ORed into the captured flags before updateChangedFlags adjusts them. The composer
        // handed to invoke is the one passed on.
        val updatedFlags = updateChangedFlags(changedFlags or 0x1)
        HomeContent(onBack, items, tabs, pagerState, onSelectAll, onDelete, onCancel, onAdd, composer, updatedFlags)
    }
}
