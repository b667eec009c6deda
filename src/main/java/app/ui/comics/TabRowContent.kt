/*
 * Holds the arguments of one HomeTabs call: the modifier, the selectable switch, the tab list, the
 * pager state and a CoroutineScope. It forwards them unchanged whenever it is invoked.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.comics

import androidx.compose.foundation.pager.PagerState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import kotlinx.coroutines.CoroutineScope as f0_2

/**
 * Recomposition entry for [HomeTabs]: calls it again with the captured arguments.
 */
class TabRowContent(
    @JvmField val modifier: Modifier,
    @JvmField val selectable: Boolean,
    @JvmField val tabs: List<*>,
    @JvmField val pagerState: PagerState,
    @JvmField val tabHandler: f0_2,
    @JvmField val changedFlags: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        // Sets bit 0x1 in the captured flags and normalizes them with updateChangedFlags before
        // HomeTabs receives them.
        val updatedFlags = updateChangedFlags(changedFlags or 0x1)
        HomeTabs(modifier, selectable, tabs, pagerState, tabHandler, composer, updatedFlags)
    }
}
