package app.comics

import actions.SwitchLambda
import ads.AdsViewModel
import ads.ShowAdsTask
import com.britevo.comics.model.po.ChapterPo

/** Shows a rewarded ad; [onRewarded] runs once the user has watched it. */
suspend fun AdsViewModel.watchAd(onRewarded: () -> Unit) = ShowAdsTask(this, onRewarded)()

/** Unlocks an ad chapter after its ad was watched (actions.SwitchLambda kind 6: quota, counter, "advt" unlock). */
fun ComicDetailViewModel2.ChapterViewOnlyFree(chapter: ChapterPo) {
    SwitchLambda(6, this, chapter)()
}
