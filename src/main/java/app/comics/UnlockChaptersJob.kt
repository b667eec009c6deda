/*
 * Buys chapters for the view model's comic on the IO dispatcher. On success it updates the
 * favourite, logs unlock events, adds to the unlocked-chapter counter and refreshes the
 * recommendation state. The result toast and a delayed ad follow whatever the outcome.
 */
package app.comics

import app.billing.buyChapters
import app.prefs.CounterPrefs
import com.google.firebase.auth.FirebaseAuth
import com.britevo.comics.model.po.ChapterPo
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UnlockChaptersJob(private val chapters: List<ChapterPo>, private val vm: ComicDetailViewModel2) {
    suspend fun run() {
        // An empty list returns before resetLoading, so nothing is bought, shown or logged.
        if (chapters.isEmpty()) return
        vm.resetLoading()

        val comicTitle = vm.comicData.comic.value?.name ?: vm.mangaId
        val chapterIds = chapters.map { it.chapterIdx }

        val respModel = withContext(Dispatchers.IO) {
            vm.comicRepo.buyChapters(vm.mangaId, comicTitle, chapterIds)
        }

        val result = UnlockResult.fromPayStatus(respModel?.payStatus)
        if (result == UnlockResult.SUCCESS) {
            FirebaseAuth.getInstance().d()?.let { uid ->
                vm.favoritesRepo.updateFavourite(vm.mangaId, uid)
            }
            vm.logEvent(vm.mangaId, "unlock_sum")
            vm.logEvent(vm.mangaId, "unlock_paid")
        }

        val unlockedCount = chapters.size
        if (result == UnlockResult.SUCCESS) {
            val counter = CounterPrefs.unlockChapterCounterItem
            // Adds the batch size to the stored total, so a total of 3 plus two chapters stores 5.
            // An unset counter counts as 0.
            counter.value = (counter.getValue<Int>() ?: 0) + unlockedCount
            vm.getRecommendState().transformAndEmit(DetailStateTransform(2))
            vm.startLoading()
        }

        UnlockResult.showToast(result, respModel?.message)

        vm.showAdAfterDelay(null, 1000L)
    }
}
