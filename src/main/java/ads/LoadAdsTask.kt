/*
 * Loads the ads configuration, then initializes the chosen provider with the activity, setting
 * adsViewModel.loading to true before these steps and false after them.
 */
package ads

import androidx.appcompat.app.AppCompatActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LoadAdsTask(
    private val adsViewModel: AdsViewModel,
    private val activity: AppCompatActivity,
) {
    suspend operator fun invoke() {
        adsViewModel.loading.value = true
        val provider = withContext(Dispatchers.IO) {
            AdsConfigLoader(adsViewModel).invoke()
        }
        // initAds runs in the caller's context after the IO block returns. If either step throws,
        // loading is not reset.
        provider.initAds(activity)
        adsViewModel.loading.value = false
    }
}
