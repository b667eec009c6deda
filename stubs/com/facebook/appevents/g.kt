// Stand-in for com.facebook.appevents.g, the minified class the build merged a few app composables
// and a class-name helper into; the composables render nothing.
package com.facebook.appevents

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.currentComposer

object g {
    /** Toolbar/search content composable (called with its composer); renders nothing. */
    @JvmStatic
    fun a(
        a1: Any?, a2: Any?, a3: Any?, a4: Any?, a5: Any?, a6: Any?, a7: Any?, a8: Any?,
        a9: Any?, a10: Any?, a11: Any?, a12: Any?, a13: Any?, a14: Any?, a15: Any?, a16: Any?,
        composer: Composer?, changed: Int, defaults: Int,
    ) {}

    /** Comics list composable, restart form (called with its composer); renders nothing. */
    @JvmStatic
    fun b(
        title: Any?, comics: Any?, isLoading: Any?, isLoadingMore: Any?, hasMore: Any?,
        onRefresh: Any?, onLoadMore: Any?, composer: Composer?, changed: Int,
    ) {}

    /** Comics list composable as called from composition. */
    @JvmStatic
    @JvmName("bContent")
    @Composable
    fun b(
        title: Any?, comics: Any?, isLoading: Any?, isLoadingMore: Any?, hasMore: Any?,
        onRefresh: Any?, onLoadMore: Any?,
    ) {
        b(title, comics, isLoading, isLoadingMore, hasMore, onRefresh, onLoadMore, currentComposer, 0)
    }

    /** JVM internal name of a class descriptor: its dotted name with slashes. */
    @JvmStatic
    fun d(classDescriptor: Any?, typeMapping: Any?): String =
        classDescriptor.toString().replace('.', '/')
}
