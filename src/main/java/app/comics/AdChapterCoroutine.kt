/*
 * Opens an ad-type chapter only after the user watches an ad; any other chapter type gets a
 * three-second warning toast and returns early.
 */
package app.comics

import com.britevo.comics.model.po.ChapterPo
import ui.toast.ToastMessage
import ui.toast.ToastStyle
import ui.toast.ToastUtil

suspend fun adChapterCoroutine(chapter: ChapterPo, viewModel: ComicDetailViewModel2) {
    // 광고 챕터에서만 실행
    if (chapter.chapterType != "advt") {
        val toast = ToastMessage()
        toast.style = ToastStyle(5)
        toast.duration = 3000
        toast.message = "This chapter is not ads chapter."
        ToastUtil.show(toast)
        return
    }

        // Opening the chapter waits for the watchAd callback.
        viewModel.adsRepository.watchAd {
            // 광고 보기 완료 후 실행할 콜백
            viewModel.ChapterViewOnlyFree(chapter)
        }
}
