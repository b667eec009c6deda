/*
 * Wraps AdContainer as a lazy-list item lambda for one index, passing the shared ads map and the
 * close callback through unchanged.
 */
package app.reader

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateMap
import ads.AdLoadResult

fun AdItemContent(
    index: Int,
    adsMap: SnapshotStateMap<Int, AdLoadResult>,
    onAdClick: (Int) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    AdContainer(
        index = index,
        adsMap = adsMap,
        onAdClick = onAdClick
    )
}
