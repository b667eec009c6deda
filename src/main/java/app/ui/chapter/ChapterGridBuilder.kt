/*
 * Fills a LazyGridScope with one item per distinct chapter. It reads chapters.value and keeps the
 * first chapter for each mangaId and chapterIdx pair. It then registers that list with key and
 * content-type lambdas, and with ChapterDownloadItem as the item content. ChapterDownloadItem
 * shares the selection list, selectable set, VIP states and download state held here. Because the
 * value is read inside invoke, each call builds items from the list current at that moment.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui.chapter

import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.snapshots.SnapshotStateList
import com.britevo.comics.model.po.ChapterPo
import app.ui.SwitchLambda as ComicsKeyLambda
import app.ui.comics.HomeLambda as ComicKeyFunction
import app.compose.asComposable
import app.comics.DownloadState

/**
 * 章节网格构建器
 */
class ChapterGridBuilder(
    private val state: State<DownloadState>,
    private val chapters: State<List<ChapterPo>>,
    private val isUserVip: State<Boolean>,
    private val isVipBook: State<Boolean>,
    private val selectedChapterIdx: SnapshotStateList<Int>,
    private val mangaId: String,
    private val selectableChapter: HashSet<Int>,
) : (LazyGridScope) -> Unit {

    override fun invoke(scope: LazyGridScope) {

        // 1. 去重逻辑
        val seenIds = HashSet<String>()
        // The pair is joined into a string with a space. Two chapters with mangaId "m1" and
        // chapterIdx 3 both give "m1 3", so seenIds.add returns false for the second and it is
        // dropped.
        val distinctChapters = ArrayList<ChapterPo>()
        chapters.value.forEach { chapter ->
            val key = "${chapter.mangaId} ${chapter.chapterIdx}"
            if (seenIds.add(key)) {
                distinctChapters.add(chapter)
            }
        }

        // 2. 构建列表项
        val keyFunction = ComicKeyFunction<ChapterPo, Any>(9)
        val contentTypeFunction = ComicKeyFunction<ChapterPo, Any?>(10)
        // count comes from the deduplicated list, the same list handed to the key, content-type
        // and item lambdas, so every index from 0 to count-1 is valid in all of them.
        val count = distinctChapters.size
        val key = ComicsKeyLambda(25, keyFunction, distinctChapters)
        val contentType = ComicsKeyLambda(26, contentTypeFunction, distinctChapters)
        val itemLambda = ChapterDownloadItem(
            distinctChapters,
            mangaId,
            selectedChapterIdx,
            selectableChapter,
            isUserVip,
            isVipBook,
            state,
        )
        // A null span leaves each item at the grid's default span.
        scope.items(
            count = count,
            key = key as (Int) -> Any,
            span = null,
            contentType = contentType,
            itemContent = composableLambdaInstance(699646206, true, itemLambda).asComposable(),
        )

    }
}
