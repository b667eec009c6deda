/*
 * Shows a rewarded unlock through the stored provider and passes onRewarded through. When no
 * provider is stored yet, it first loads the config under the shared mutex.
 */
package ads

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ShowAdsTask(private val adsViewModel: AdsViewModel, private val onRewarded: () -> Unit) {
    suspend operator fun invoke() {
        val provider =
            adsViewModel.adsState.value ?: withContext(Dispatchers.IO) {
                AdsConfigLoader(adsViewModel).invoke()
            }
        provider.unlockAd(onRewarded)
    }
}
