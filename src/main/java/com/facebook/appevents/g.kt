// The app's own pieces that its build merged into the class com.facebook.appevents.g: the comics
// list page (b), a toolbar content (a, which renders nothing: nothing of its search toolbar is
// known beyond its sixteen callbacks) and a class-name helper (d).
package com.facebook.appevents

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.items
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import app.compose.runComposable
import app.pelnefen.ComicGridRow
import app.signin.ui.TitleTextContent
import app.ui.LoadMoreList
import app.ui.SurfaceComposables
import com.mellato.comics.common.model.ComicData

object g {
    /** Toolbar/search content composable (called with its composer); renders nothing. */
    @JvmStatic
    fun a(
        a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Any?, a6: Any?, a7: Any?, a8: Any?,
        a9: Any?, a10: Any?, a11: Any?, a12: Any?, a13: Any?, a14: Any?, a15: Any?, a16: Any?,
        composer: Composer?, changed: Int, defaults: Int,
    ) {}

    /** The comics list page, restart form (ComicsListContent reruns it with its composer). */
    @JvmStatic
    fun b(
        title: Any?, comics: Any?, isLoading: Any?, isLoadingMore: Any?, endReached: Any?,
        onRefresh: Any?, onLoadMore: Any?, composer: Composer?, changed: Int,
    ) {
        composer!!.runComposable { b(title, comics, isLoading, isLoadingMore, endReached, onRefresh, onLoadMore) }
    }

    /**
     * The comics list page: a title bar over the comics, three to a row, with pull to refresh
     * ([onRefresh], [isLoading] while it runs) and the next page loaded at the end ([onLoadMore],
     * [isLoadingMore] while it runs) until [endReached]. Each provider is read on every pass.
     */
    @OptIn(ExperimentalMaterialApi::class)
    @JvmStatic
    @JvmName("bContent")
    @Composable
    fun b(
        title: Any?, comics: Any?, isLoading: Any?, isLoadingMore: Any?, endReached: Any?,
        onRefresh: Any?, onLoadMore: Any?,
    ) {
        val flag = { provider: Any? -> (provider as () -> Any?)() == true }
        SurfaceComposables.ThemedSurface(title = TitleTextContent(title as String, 1) as @Composable () -> Unit) { padding ->
            LoadMoreList(
                modifier = Modifier.padding(padding),
                loadMoreEnable = { !flag(endReached) },
                isRefreshing = { flag(isLoading) },
                isLoadingMore = { flag(isLoadingMore) },
                hasMore = { !flag(endReached) },
                onRefresh = { (onRefresh as () -> Any?)() },
                onLoadMore = { (onLoadMore as () -> Any?)() },
            ) {
                items(((comics as () -> Any?)() as List<ComicData>).chunked(3)) { row -> ComicGridRow(row) }
            }
        }
    }

    /** JVM internal name of a class descriptor: its dotted name with slashes. */
    @JvmStatic
    fun d(classDescriptor: Any?, typeMapping: Any?): String =
        classDescriptor.toString().replace('.', '/')
}
