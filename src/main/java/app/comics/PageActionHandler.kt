/*
 * Maps a page action and its source to a navigation: the invite page, the recharge page or the
 * home page's discover tab, or it shows an ad for video actions. The when branches are checked in
 * order, so any action whose source is "read" goes to the discover tab unless the action is
 * invite_task.
 */
package app.comics

import app.ui.ActionLambda as CallbackLambdas
import com.wyjson.router.GoRouter as AppRouter
import com.wyjson.router.navigate
import kotlinx.coroutines.CoroutineScope

internal class PageActionHandler(
    private val action: String,
    private val source: String,
    private val h : RewardAdViewModel
) {
    suspend fun run(coroutineScope: CoroutineScope) {
        when {
            action == "invite_task" -> AppRouter.navigate("/pages/invite", null)
            source == "read" -> {
                val request = AppRouter.build("/pages/home")
                request.extras.putString("page", "discover")
                request.navigation(null)
            }

            action == "other_1recharge" ||  action == "other_Drecharge" -> {
                AppRouter.navigate("/pages/recharge", null)
            }
            action == "other_unlock10" -> {
                val request = AppRouter.build("/pages/home")
                request.extras.putString("page", "discover")
                request.navigation(null)
            }
            // Actions starting with other_video show an ad from the view model's ad repository,
            // and an action that matches no branch does nothing.
            action.startsWith("other_video") -> {
                ads.ShowAdsTask(h.adsRepository) { CallbackLambdas(17)() }()
            }
        }
    }
}
