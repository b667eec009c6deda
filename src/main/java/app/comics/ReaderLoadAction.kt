/*
 * Handles two reader events for a comic detail view model. For LoadComicEvent it starts the comic,
 * chapter-list and chapter-entry loads in parallel, picks a starting chapter, fetches its pages,
 * and emits banner and recommend-state updates that depend on a lock check. For RequestNextChapter
 * it finds the entry after the current chapter and then unlocks it, wraps it for the recommend
 * state, or appends its pages to the comic state. When a chapter is locked, the event that led to
 * it is kept in lastLoadAction.
 */
package app.comics

import androidx.lifecycle.viewModelScope
import app.billing.FetchAndMapCoroutine
import app.prefs.AppPrefs
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ReaderLoadAction(
    private val action: com.facebook.appevents.i,
    private val viewModel: ComicDetailViewModel2,
) {
    /**
     * The async jobs are children of the caller's scope, so cancelling that scope cancels pending
     * loads. Each branch awaits only the results it needs.
     */
    suspend fun invoke(scope: CoroutineScope) {
        val viewModel = viewModel
        when (action) {
            is LoadComicEvent -> {
                val recommendLoadingCreator = viewModel.getRecommendState()
                // Banner and recommend state are reset only when not in NeedPurchase, so a
                // NeedPurchase state survives the reload.
                if (recommendLoadingCreator.value !is NeedPurchase) {
                    viewModel.getBannerFlow().value.transformAndEmit(EmptyResultSuspend(2, null) as suspend (Any?) -> Any?)
                    viewModel.getRecommendState().transformAndEmit(EmptyUnitSuspend(2, null) as suspend (Any?) -> Any?)
                }

                // Comic details, chapter list and chapter entries load concurrently. The entries
                // may be awaited first, because the start index can depend on them.
                val deferredComic = scope.async {
                    viewModel.let {
                        ComicDetailLoader(it)
                    }.invoke()
                }
                val deferredChapters = scope.async {
                    viewModel.let {
                        RefreshChaptersJob(
                            it
                        )
                    }.invoke()
                }
                val deferredGiveUps = scope.async { viewModel.let { ListLoadJob(it) }.invoke() }

                // Requested chapter, else the last read one, else the lowest available, else 1
                val startIdx =
                    action.chapterIdx.takeIf { it != -1 } ?: withContext(Dispatchers.IO) {
                        // This is reached only when the event carries -1, and a history entry
                        // whose chapterIdx is -1 also falls through. Example: with no history and
                        // entries 3, 4 and 5, the start is 3; with no entries it is 1.
                        app.billing.latestReadChapterCoroutine(
                            kotlinx.coroutines.flow.flowOf(com.google.firebase.auth.FirebaseAuth.getInstance().uid),
                            viewModel.mangaId, viewModel.comicRepo
                        ) as com.britevo.comics.model.po.ReadHistory?
                    }?.chapterIdx?.takeIf { it != -1 }
                        ?: deferredGiveUps.await().minOfOrNull { it.chapterIdx } ?: 1

                // Page loading for the start chapter begins in the background, and the job is
                // handed to the emitted transforms instead of being awaited here.
                val pageJob = scope.async {
                    viewModel.let {
                        ReadHistoryPageLoader(
                            it,
                            kotlin.jvm.internal.Ref.IntRef().apply { element = startIdx }
                        )
                    }.load()
                }

                // Awaiting the completed entries job again returns the same list. A start index
                // with no matching entry leads to the reset branch below.
                val chapter = deferredGiveUps.await().find { it.chapterIdx == startIdx }
                val pages = withContext(Dispatchers.IO) {
                    FetchAndMapCoroutine(
                        viewModel.comicRepo,
                        viewModel.mangaId,
                        startIdx
                    ).invoke()
                }

                // Pages are emitted to the banner flow before the lock is checked, so they go out
                // whether or not the chapter is locked.
                viewModel.getBannerFlow().value.transformAndEmit(
                    CountAndPublish(
                        pages,
                        pageJob,
                        viewModel
                    )
                )

                // Without a matching entry, both states are reset and the comic and chapter-list
                // jobs are never awaited.
                if (chapter == null) {
                    viewModel.getBannerFlow().value.transformAndEmit(EmptyResultSuspendB(2, null) as suspend (Any?) -> Any?)
                    viewModel.getRecommendState().transformAndEmit(EmptyResultSuspendC(2, null) as suspend (Any?) -> Any?)
                } else {
                    // The lock decision needs the comic, the chosen entry and the chapter list, so
                    // the two remaining jobs are awaited only here.
                    val comic = deferredComic.await()
                    val chapterList = deferredChapters.await()
                    val isLocked = viewModel.isChapterLocked(comic, chapter, chapterList)
                    if (isLocked) viewModel.lastLoadAction = action

                    viewModel.getRecommendState().transformAndEmit(
                        ChapterLoadLambda(
                            isLocked,
                            chapter,
                            action,
                            viewModel,
                            kotlin.jvm.internal.Ref.IntRef().apply { element = startIdx },
                            pageJob
                        )
                    )
                }
            }

            is RequestNextChapter -> {
                val currentChapterIndex = action.currentChapterIdx
                // isLoading is raised before any await. The no-next-chapter path and the
                // page-fetch path clear it.
                viewModel.isLoading.value = true

                val deferredComic = scope.async { ComicRefresher(viewModel).refresh() }
                val deferredChapters = scope.async { FetchChaptersJob(viewModel).invoke() }
                val deferredGiveUps = scope.async { ListLoader(viewModel) }

                val listSnapshot = deferredGiveUps.await()
                // Example: with entries 1, 2 and 5 and current chapter 2, the index is 1 and the
                // next entry is 5. A current chapter not in the list gives -1, so the first entry
                // is picked, and the last entry yields null.
                val currentIndex =
                    listSnapshot.indexOfFirst { it.chapterIdx == currentChapterIndex }
                val nextChapterInList = listSnapshot.getOrNull(currentIndex + 1)

                if (nextChapterInList == null) {
                    viewModel.isLoading.value = false
                    viewModel.hasError.value = false
                } else {
                    val comic = deferredComic.await()
                    val chapters = deferredChapters.await()
                    val isLocked = viewModel.isChapterLocked(comic, nextChapterInList, chapters)
                    if (isLocked) {
                        viewModel.lastLoadAction = action
                        // A null preference counts as off. With auto-unlock on, the unlock runs in
                        // the view model's own scope, so it is not tied to the caller's scope.
                        if (AppPrefs.autoUnlockChapterItem.get() == true) {
                            viewModel.viewModelScope.launch {
                                UnlockChapterJob(
                                    viewModel,
                                    "paid",
                                    nextChapterInList
                                ).invoke()
                            }
                        } else {
                            viewModel.getRecommendState()
                                .transformAndEmit(ChapterWrapperAction(nextChapterInList, null) as suspend (Any?) -> Any?)
                        }
                    } else {
                        // The unlocked path resets the recommend state before fetching the next
                        // chapter's pages on the IO dispatcher.
                        viewModel.getRecommendState().transformAndEmit(NoOpSuspendLambdaB(2, null) as suspend (Any?) -> Any?)
                        val pages = withContext(Dispatchers.IO) {
                            viewModel.let { vm ->
                                FetchAndMapCoroutine(
                                    vm.comicRepo,
                                    vm.mangaId,
                                    nextChapterInList.chapterIdx
                                )
                            }.invoke()
                        }
                        if (pages.isEmpty()) {
                            viewModel.hasError.value = false
                            viewModel.isLoading.value = false
                        } else {
                            // Non-empty pages are appended to the existing comic state rather than
                            // replacing it, so chapters accumulate as the reader advances.
                            viewModel.getComicState().value = viewModel.getComicState().value + pages
                            viewModel.hasError.value = true
                            viewModel.isLoading.value = false
                        }
                    }
                }
            }
        }
    }
}
