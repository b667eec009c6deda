/*
 * Fetches the user's A/B group on the IO dispatcher, stores it in AppPrefs.userABItem and sends
 * events through ChannelStore: one when the stored group changes, and age-confirm or VIP events
 * when the response flags ask for them.
 */
package app.comics

import app.billing.UserPageAbFetcher
import app.boot.ChannelStore
import app.events.AbChangedEvent
import app.events.AgeConfirmEvent
import app.events.VipStatusEvent
import app.prefs.AppPrefs
import com.britevo.comics.model.dto.UserPageABRespModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class FetchUserAbCoroutine(
    private val host: VipViewModel,
    private val key: String,
    private val refresh: Boolean,
) {
    suspend fun run() {
        val previousAb = AppPrefs.userABItem.value
        val userAbResp: UserPageABRespModel? = withContext(Dispatchers.IO) {
            UserPageAbFetcher(key, host.userRepo, refresh).fetch() as UserPageABRespModel?
        }
        // Only "A" and "B" are accepted; anything else falls back to "A"
        val userAB = userAbResp?.userAB?.takeIf { it == "A" || it == "B" } ?: "A"
        AppPrefs.userABItem.value = userAB
        // The check compares against the value read before the fetch, so a failed fetch that turns
        // a stored "B" into "A" still sends AbChangedEvent.
        if (previousAb != AppPrefs.userABItem.value) {
            ChannelStore.sendDefault(AbChangedEvent)
        }
        // A null response still stores the fallback "A" above, and only the alert events need a
        // response.
        if (userAbResp == null) return
        if (userAbResp.ageAlert) {
            ChannelStore.sendDefault(AgeConfirmEvent)
        }
        if (userAbResp.cipAlert) {
            VipStatusEvent.flag = true
            ChannelStore.sendDefault(VipStatusEvent)
        }
    }
}
