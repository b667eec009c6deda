/*
 * Renders one chapter cell of a two-column download grid, called with the grid item scope, the
 * item index, the composer and the caller's change flags. It resolves a DownloadQueueViewModel
 * from the current Koin scope and observes a Room flow of that chapter's pages whose status is not
 * NOT_DOWNLOAD. From those pages it derives a ChapterDownloadState, which picks an icon and a
 * headline. The icon is merged with the chapter's own state info (pause, selection, purchase) into
 * the values passed to ChapterCard. Each derived value is cached in the composer's remembered
 * slots keyed on its inputs, so every start group call must keep its matching end call in the
 * order shown.
 */
@file:Suppress("OPT_IN_USAGE_ERROR", "UNCHECKED_CAST")

package app.ui.chapter

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.room.CoroutinesRoom
import androidx.room.RoomSQLiteQuery
import app.compose.runComposable
import com.google.common.reflect.v_2
import com.toonink.funcomics.R
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.PagePo
import com.britevo.comics.model.po.utils.DownloadStatus
import com.britevo.comics.model.po.utils.getStateInfo
import common.ValueSupplier
import app.download.ui.TabItem as ChapterCard
import app.page.db.PageQueryCallable
import org.koin.compose.currentKoinScope
import app.comics.DownloadQueueViewModel
import app.comics.DownloadState
import app.comics.ChapterDownloadState
import model.ChapterStateInfo
import org.koin.core.parameter.ParametersHolder
import androidx.compose.runtime.rememberUpdatedState

/**
 * chapters is indexed directly by the grid index, so it must hold an entry for every item the grid
 * asks for; selectedChapterIds goes to the click action and pendingChapterIds to the side effect
 * recorded after the card.
 */
class ChapterDownloadItem(
    val chapters: ArrayList<ChapterPo>,
    val mangaId: String,
    val selectedChapterIds: SnapshotStateList<Int>,
    val pendingChapterIds: HashSet<Int>,
    val isSelecting: State<Boolean>,
    val isDownloadPaused: State<Boolean>,
    val downloadState: State<DownloadState>
) : (LazyGridItemScope, Int, Composer, Int) -> Unit {

    /**
     * The caller's flags in changed are widened into dirty, and the body is skipped only when
     * nothing relevant changed.
     */
    override fun invoke(
        scope: LazyGridItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        var dirty = changed
        // When the bits under 0xe are clear, the composer is asked whether scope differs from the
        // last pass, and 4 is recorded if it does, 2 if not.
        if ((changed and 0xe) == 0) {
            dirty = (if (composer.changed(scope)) 4 else 2) or changed
        }
        // The same check for index under 0x70 records 32 when it changed and 16 when not.
        if ((changed and 0x70) == 0) {
            dirty = dirty or (if (composer.changed(index)) 32 else 16)
        }
        // 146 is 128 + 16 + 2, so skipping needs both unchanged markers from above plus bit 128
        // already set in changed, and also the composer must allow skipping.
        if ((dirty and 0x2db) == 146 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Throws IndexOutOfBoundsException if index is not below chapters.size.
            val chapter = chapters[index]
            composer.startReplaceableGroup(-923299904)
            val chapterIdx = chapter.chapterIdx
            composer.startReplaceableGroup(-420418016)
            val empty = Composer.Empty
            composer.startReplaceableGroup(414512006)
            // The Koin scope is read from the composition and used as a cache key for the view
            // model below.
            val diScope = composer.runComposable { currentKoinScope() }
            val parametersState = composer.runComposable { rememberUpdatedState(null) }
            composer.startReplaceableGroup(855641119)
            // The view model is resolved again only when the scope differs from the last pass or
            // the slot is still empty; otherwise the remembered instance is reused.
            val scopeChanged = composer.changed(null) or composer.changed(diScope)
            var viewModelValue = composer.rememberedValue()
            if (scopeChanged || viewModelValue === empty) {
                val kClass = DownloadQueueViewModel::class
                // parametersState was created from rememberUpdatedState(null), so the factory is
                // null here and the parameters come from the fallback after the elvis operator.
                val parametersFactory = parametersState.value as Function0<*>?
                val parameters = parametersFactory?.invoke() as ParametersHolder? ?: v_2.g()
                // Resolves by class with no qualifier, so whichever DownloadQueueViewModel
                // definition the scope holds is returned.
                viewModelValue = diScope.getWithParameters(kClass, null, parameters)
                composer.updateRememberedValue(viewModelValue)
            }
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()
            val downloadViewModel = viewModelValue as DownloadQueueViewModel

            // 查询该章节中已加入下载的页面
            val dao = downloadViewModel.downloadRepo.pageDao.value
            // The two placeholders are bound by 1-based position: mangaId at 1 and chapterIdx at
            // 2.
            val query = RoomSQLiteQuery.acquire(
                argumentCount = 2,
                query = "\n        SELECT * FROM page p\n        WHERE p.mangaId = ? \n        AND p.chapterIdx = ?\n        AND p.downloadStatus != 'NOT_DOWNLOAD'\n    "
            )
            query.bindString(1, mangaId)
            query.bindLong(2, chapterIdx.toLong())
            // Room re-runs the query whenever the page table is written, so any page change for
            // any chapter makes the flow emit a fresh list.
            val tables = arrayOf("page")
            // Mode 0 maps the rows to PagePo, which the chapter state below reads.
            val callable = PageQueryCallable(dao, query, 0)
            // collectAsState starts from an empty list, so the first pass sees no pages and the
            // chapter state is null until the flow's first emission.
            val pagesState = composer.runComposable { (
                CoroutinesRoom.createFlow(dao.database, false, tables, callable)).collectAsState(
                emptyList<PagePo>(),
                
                
                
            ) }
            @Suppress("UNCHECKED_CAST")
            val pages = pagesState.value as List<PagePo>

            composer.startReplaceableGroup(-1505918678)
            // The state is recomputed only when the page list differs from the one remembered last
            // time.
            val pagesChanged = composer.changed(pages)
            var stateValue = composer.rememberedValue()
            if (pagesChanged || stateValue === empty) {
                // 根据页面的下载状态得出章节的下载状态
                stateValue = when {
                    // Branches are tried top to bottom: no queued pages gives null, which later
                    // means no icon and no headline.
                    pages.isEmpty() -> null
                    // all() is true only when every queued page is FINISHED; an empty list never
                    // reaches this branch because of the check above.
                    pages.all { it.downloadStatus == DownloadStatus.FINISHED } -> ChapterDownloadState.CompletedState
                    pages.all { it.downloadStatus == DownloadStatus.WAIT_DOWNLOAD } -> ChapterDownloadState.WaitingState
                    // Example: 10 pages with 3 FINISHED and at least one DOWNLOADING gives 3 / 10
                    // * 100 = 30, so Downloading(30); with 200 pages and 1 finished, 0.5 truncates
                    // to 0 and the chapter shows as waiting.
                    pages.any { it.downloadStatus == DownloadStatus.DOWNLOADING } -> {
                        val finished = pages.count { it.downloadStatus == DownloadStatus.FINISHED }
                        val progress = (finished.toFloat() / pages.size * 100).toInt()
                        if (progress > 0) ChapterDownloadState.Downloading(progress)
                        else ChapterDownloadState.WaitingState
                    }
                    else -> ChapterDownloadState.PausedState
                }
                composer.updateRememberedValue(stateValue)
            }
            val chapterState = stateValue as ChapterDownloadState?
            composer.endReplaceableGroup()
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-1138159114)
            val chapterStateChanged = composer.changed(chapterState)
            var iconValue = composer.rememberedValue()
            if (chapterStateChanged || iconValue === empty) {
                // Only completed, paused and downloading states get a drawable; waiting and null
                // give null, which keeps the icon from getStateInfo below.
                iconValue = when (chapterState) {
                    ChapterDownloadState.CompletedState -> R.drawable.ic_download_detail
                    ChapterDownloadState.PausedState -> R.drawable.ic_pause_chapter
                    is ChapterDownloadState.Downloading -> R.drawable.ic_play_chapter
                    else -> null
                }
                composer.updateRememberedValue(iconValue)
            }
            val virtualIcon = iconValue as Int?
            composer.endReplaceableGroup()

            // Each branch opens its own group, including the empty ones for the paused and null
            // cases, so the composer can tell the branches apart between passes.
            val headline: String?
            if (chapterState == ChapterDownloadState.PausedState) {
                composer.startReplaceableGroup(-845798442)
                composer.endReplaceableGroup()
                headline = "Pause"
            } else if (chapterState == ChapterDownloadState.WaitingState) {
                composer.startReplaceableGroup(-1138140814)
                headline = composer.runComposable { stringResource(R.string.download_chapter_state_wait) }
                composer.endReplaceableGroup()
            } else if (chapterState == ChapterDownloadState.CompletedState) {
                composer.startReplaceableGroup(-1138137353)
                headline = composer.runComposable { stringResource(R.string.download_chapter_state_completed) }
                composer.endReplaceableGroup()
            } else if (chapterState is ChapterDownloadState.Downloading) {
                composer.startReplaceableGroup(-1138130537)
                // The downloading resource is used as the format string with the integer progress
                // as its single argument, formatted in the default locale.
                headline = String.format(
                    composer.runComposable { stringResource(R.string.download_chapter_state_downloading) },
                    chapterState.progress
                )
                composer.endReplaceableGroup()
            } else {
                composer.startReplaceableGroup(-922245596)
                composer.endReplaceableGroup()
                headline = null
            }

            // Reading these State values here makes the item recompose when any of them changes.
            val selecting = isSelecting.value
            val paused = isDownloadPaused.value
            val purchasedList = downloadState.value.purchasedList
            composer.startReplaceableGroup(-1138124952)
            // The merged info is rebuilt when selection mode, pause, the purchased list or the
            // download icon changes.
            val infoChanged = composer.changed(selecting) or composer.changed(paused) or
                    composer.changed(purchasedList) or composer.changed(virtualIcon)
            var infoValue = composer.rememberedValue()
            if (infoChanged || infoValue === empty) {
                val selectingNow = isSelecting.value
                // The third argument is true only when the purchased list contains this chapter's
                // chapterIdx.
                val baseInfo = chapter.getStateInfo(
                    isDownloadPaused.value,
                    selectingNow,
                    downloadState.value.purchasedList.contains(chapter.chapterIdx)
                )

                // 如果有下载状态，使用下载状态的图标
                infoValue = if (virtualIcon != null) {
                    // Only the icon is replaced; isSelectable and isLocked still come from the
                    // base info.
                    ChapterStateInfo(baseInfo.isSelectable, virtualIcon, baseInfo.isLocked)
                } else {
                    baseInfo
                }
                composer.updateRememberedValue(infoValue)
            }
            val stateInfo = infoValue as ChapterStateInfo
            composer.endReplaceableGroup()

            // Unboxes the fields of the merged info for use as keys and card arguments below.
            val selectable = stateInfo.isSelectable as Boolean
            val iconRes = stateInfo.iconRes as Int?
            val locked = stateInfo.isLocked as Boolean
            val modifier = Modifier.fillMaxWidth(1.0f)
            val title = chapter.chapterName
            // Read from the snapshot list on every pass, so adding or removing this chapter's id
            // redraws the check mark.
            val checked = selectedChapterIds.contains(chapter.chapterIdx)

            composer.startReplaceableGroup(-1138095804)
            val iconChanged = composer.changed(iconRes)
            var iconSupplier = composer.rememberedValue()
            if (iconChanged || iconSupplier === empty) {
                // The supplier is rebuilt only when iconRes changes, so the card receives the same
                // lambda instance while the icon stays put.
                iconSupplier = ValueSupplier(iconRes, 1)
                composer.updateRememberedValue(iconSupplier)
            }
            val trailingIconRes = iconSupplier as Function0<*>
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-1138097432)
            val selectableChanged = composer.changed(selectable)
            var tintSupplier = composer.rememberedValue()
            if (selectableChanged || tintSupplier === empty) {
                // The same caching pattern, keyed on selectable.
                tintSupplier = FlagSupplier(selectable, 0)
                composer.updateRememberedValue(tintSupplier)
            }
            val trailingIconTint = tintSupplier as Function0<*>
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-1138099189)
            val lockedChanged = composer.changed(locked)
            var lockSupplier = composer.rememberedValue()
            if (lockedChanged || lockSupplier === empty) {
                // The same caching pattern, keyed on locked.
                lockSupplier = FlagSupplier(locked, 1)
                composer.updateRememberedValue(lockSupplier)
            }
            val triggerCheckedDialog = lockSupplier as Function0<*>
            composer.endReplaceableGroup()

            composer.startReplaceableGroup(-1138090345)
            // The click action is rebuilt when selectable, the chapter state, the selection list
            // or the chapter changes.
            val clickChanged = composer.changed(selectable) or composer.changed(chapterState) or
                    composer.changed(selectedChapterIds) or composer.changed(chapter)
            var clickAction = composer.rememberedValue()
            if (clickChanged || clickAction === empty) {
                // Built with selectedChapterIds and 0, whereas the effect below is built from the
                // same class with pendingChapterIds and 1.
                val action = ChapterClickAction(selectable, chapterState, selectedChapterIds, chapter, 0)
                composer.updateRememberedValue(action)
                clickAction = action
            }
            val onClick = clickAction as Function0<*>
            composer.endReplaceableGroup()

            // 创建自定义章节详情，显示下载状态
            composer.runComposable { ChapterCard(
                modifier,
                title,
                headline,
                checked,
                trailingIconRes as () -> Int?,
                trailingIconTint as () -> Boolean,
                triggerCheckedDialog as () -> Boolean,
                onClick as () -> Unit,
            ) }

            composer.startReplaceableGroup(-1138064503)
            val effectKeysChanged = composer.changed(selectable) or composer.changed(chapterState)
            val pending = pendingChapterIds
            // changedInstance compares the set by identity, so adding ids to the same HashSet does
            // not rebuild the action.
            val effectChanged = effectKeysChanged or composer.changedInstance(pending) or composer.changed(chapter)
            var effectAction = composer.rememberedValue()
            if (effectChanged || effectAction === empty) {
                val action = ChapterClickAction(selectable, chapterState, pending, chapter, 1)
                composer.updateRememberedValue(action)
                effectAction = action
            }
            @Suppress("UNCHECKED_CAST")
            val sideEffect = effectAction as () -> Unit
            composer.endReplaceableGroup()
            // Queues the action to run after this composition is applied; it runs on every pass
            // that is not skipped.
            composer.recordSideEffect(sideEffect)
            // Closes the group opened right after the chapter was read.
            composer.endReplaceableGroup()
        }
    }
}
