package ads

import com.britevo.comics.model.dto.ads.AdsCustomRespModel

/**
 * Callback that opens the given ad through AdManager; every kind value makes the same call.
 */
class AdsModelCallback(private val model: AdsCustomRespModel, private val kind: Int) : () -> Unit {
    override fun invoke() {
        when(kind) {
            0 -> AdManager.openAd(model)
            else -> AdManager.openAd(model)
        }
    }
}
