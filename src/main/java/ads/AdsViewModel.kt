/*
 * Holds the ads state shared by the loading and showing tasks: the current provider, a loading
 * flag, the provider registry keyed by config names and the mutex that serializes config fetches.
 * It is its own coroutine scope on the IO dispatcher, and startLoading runs LoadAdsTask there.
 */
package ads

import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableStateOf
import app.api.UserApi
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlin.coroutines.CoroutineContext

class AdsViewModel(val userApi: UserApi) : CoroutineScope {
    private var job: Job? = null
    private val dispatcher = Dispatchers.IO

    val adsState = mutableStateOf<AdsProvider?>(null)

    val loading = mutableStateOf(false)

    /**
     * The keys match the names that AdsConfigLoader looks up from advtSource and positionAdvt.
     */
    val providers = lazy {
        mapOf(
            "internal" to AdLoaderImpl,
            "network" to AdManager.INSTANCE
        )
    }

    /**
     * The context holds no Job, so each launch creates a root coroutine that is cancelled only
     * through the stored job.
     */
    override val coroutineContext: CoroutineContext
        get() = dispatcher

    val mutex = Mutex()

    companion object {
        fun AdsProvider.filterProvider(isPkgAd: Boolean): AdsProvider {
            if (this is AdManager) {
                return if (isPkgAd) this else RewardedAdLoader
            }
            return this
        }
    }

    fun startLoading(activity: AppCompatActivity) {
        // A repeated call cancels the earlier load before starting a new one.
        job?.cancel()
        job = launch {
            LoadAdsTask(this@AdsViewModel, activity).invoke()
        }
    }
}
