/*
 * Fetches the remote ads configuration for the signed-in user and turns it into the AdsProvider
 * the app should use, storing it in adsViewModel.adsState and returning it. The whole fetch runs
 * under the view model's mutex, so loads started by LoadAdsTask and ShowAdsTask run one at a time.
 * A missing user, a failed call or an unparseable body all end with RewardedAdLoader. A config
 * without positionAdvt picks one provider by advtSource, and a config with it builds a
 * CompositeAdProvider.
 */
package ads

import ads.AdsViewModel.Companion.filterProvider
import app.prefs.AppPrefs
import util.ActivityTracker
import app.util.AppLog
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.reflect.TypeToken
import com.britevo.comics.model.dto.ads.AdsConfigRespModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

class AdsConfigLoader(private val adsViewModel: AdsViewModel) {
    suspend operator fun invoke(): AdsProvider {
        // This is a var because advtSource can replace it when positionAdvt is absent. In the
        // composite branch it stays RewardedAdLoader for any unmatched position.
        var fallback: AdsProvider = RewardedAdLoader
        return adsViewModel.mutex.withLock {
            // With no user ID the request is skipped, and return@withLock releases the lock after
            // storing the fallback.
            val userId = FirebaseAuth.getInstance().d() ?: run {
                adsViewModel.adsState.value = fallback
                return@withLock fallback
            }
            val call = adsViewModel.userApi.getAdvtConfig(
                userId = userId,
                pkName = runCatching { ActivityTracker.packageName() }.getOrNull(),
                userAB = AppPrefs.userABItem.value as String? ?: "A"
            )
            // Execution and network errors become null here, which leads to the fallback below.
            val resp = runCatching {
                withContext(Dispatchers.IO) { call.execute() }
            }.getOrNull()

            var body = resp?.body()
            if (body == null) {
                // Fall back to parsing the error body as a config response
                val errorAdapter = com.facebook.appevents.i.h()
                    .adapter<AdsConfigRespModel>(object : TypeToken<AdsConfigRespModel>() {}.type)
                // If the error body cannot be parsed, the failure is logged and body stays null,
                // so the fallback is used.
                resp?.errorBody()?.let { errorBody ->
                    body = try {
                        errorAdapter.fromJson(errorBody.source())
                    } catch (e: Throwable) {
                        AppLog.error("[API ERROR] ${call.request().url}: ${e.message}", e)
                        null
                    }
                }
            }

            val model = body ?: run {
                adsViewModel.adsState.value = fallback
                return@withLock fallback
            }

            val positionAdvt = model.data?.positionAdvt
            if (positionAdvt == null) {
                // An advtSource that is missing or not a key in providers leaves the fallback
                // unchanged. For example, "internal" selects AdLoaderImpl.
                val provider = model.data?.advtSource?.let { adsViewModel.providers.value[it] }
                if (provider != null) {
                    fallback = provider
                }
                adsViewModel.adsState.value = fallback
                return@withLock fallback
            }

            // Each position resolves on its own, and a name not found in providers falls back to
            // RewardedAdLoader.
            val inlineProvider =
                adsViewModel.providers.value[positionAdvt.inline]
                    ?: fallback
            val rewardProvider =
                adsViewModel.providers.value[positionAdvt.reward]
                    ?: fallback
            val bannerProvider =
                adsViewModel.providers.value[positionAdvt.banner]
                    ?: fallback

            // filterProvider swaps AdManager for RewardedAdLoader unless isAdvtPkg is true; other
            // providers pass through unchanged.
            val composite = CompositeAdProvider(
                inline = inlineProvider.filterProvider(model.isAdvtPkg),
                banner = bannerProvider.filterProvider(model.isAdvtPkg),
                reward = rewardProvider.filterProvider(model.isAdvtPkg),
            )
            adsViewModel.adsState.value = composite
            composite
        }
    }
}
