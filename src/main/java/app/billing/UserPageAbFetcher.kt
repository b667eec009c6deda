/*
 * Requests user page AB data for this device and uid, sending both the live VPN state and the flag
 * passed in at construction. The live state comes from a debug override when one is set, otherwise
 * from the VPN network info. The call runs on the IO dispatcher. A null body falls back to parsing
 * the error body with Moshi. Null is returned when there is no device id, the call throws, or
 * nothing parses.
 */
package app.billing

import android.net.ConnectivityManager
import app.device.DeviceIds
import app.util.AppLog
import com.britevo.comics.model.dto.UserPageABReqModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UserPageAbFetcher(
    private val uid: String,
    private val deps: UserPageAbDeps,
    private val originalVpnState: Boolean
) {
    suspend fun fetch(): Any? {
        val deviceId = DeviceIds.deviceId.value ?: return null

        val checker = deps.vpnChecker

        // Resolve effective VPN state, respecting debug override
        val override = checker.debugKV.vpnFlagOverrideItem.value as Boolean?
        val vpnConnected: Boolean = if (override != null) {
            AppLog.debug("[VPN CHECK] Override VPN flag: $override")
            override
        } else {
            val connectivityManager = checker.connectivityManager.value
            // A missing connectivity manager or missing VPN network info counts as not connected.
            connectivityManager?.getNetworkInfo(ConnectivityManager.TYPE_VPN)?.isConnected ?: false
        }

        // The constructor flag is sent as the text Yes or No, separately from the live Boolean.
        val vpnStr = if (originalVpnState) "Yes" else "No"

        val requestModel = UserPageABReqModel(deviceId, uid, vpnConnected, vpnStr)

        val call = deps.userApi.getUserPageAB(requestModel)

        val response = runCatching {
            withContext(Dispatchers.IO) {
                call.execute()
            }
        }.getOrNull()

        // On success: parse model directly
        response?.body()?.let { return it }

        // On failure: try parsing the error body as the same model
        val adapter = (com.facebook.appevents.i.h() as com.squareup.moshi.Moshi).adapter<Any?>(UserPageAbExecuteOrNull2().type)
        val errBody = response?.errorBody() ?: return null
        return runCatching { adapter.fromJson(errBody.source()) }
            .onFailure { e ->
                AppLog.error("[API ERROR] $call: ${e.message}", e)
            }.getOrNull()
    }
}
