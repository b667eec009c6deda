/*
 * Fills the cache entry for pageIndex from the loader only when the entry is missing or null,
 * keeping existing entries; a null loader stores null.
 */
package app.reader

import android.content.Context
import androidx.compose.runtime.snapshots.SnapshotStateMap
import ads.AdLoadResult
import ads.AdsProvider

suspend fun pageCacheLoader(pageCache: SnapshotStateMap<Int, AdLoadResult?>, pageIndex: Int, loader: AdsProvider?, context: Context) {
    val key = pageIndex
    if (pageCache[key] == null) {
        val result = loader?.createComposable(pageIndex, context)
        pageCache[key] = result as AdLoadResult?
    }
}
