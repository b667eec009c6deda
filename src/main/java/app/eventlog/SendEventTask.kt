/*
 * Builds one analytics event from the caller's parameters plus app and device data, fills its ad
 * attribution fields, and sends it together with all pending events. Each attribution field
 * follows one pattern: a non-blank value from the parameters is saved to AppPrefs, and otherwise
 * the last saved value is used, so later events keep the attribution of an earlier one. Any
 * exception while building or sending is printed and swallowed, so callers never see a failure.
 */
package app.eventlog

import util.ActivityTracker as AppInfoSupplier
import app.device.DeviceIds
import app.prefs.AppPrefs
import com.google.android.gms.common.GoogleApiAvailability
import com.google.firebase.auth.FirebaseAuth
import com.britevo.comics.model.dto.EventModelV2
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SendEventTask(
    private val params: LinkedHashMap<String, String>,
    private val eventName: String
) {
    suspend operator fun invoke() {

        runCatching {
            val timeStamp = System.currentTimeMillis()
            val userId = FirebaseAuth.getInstance().getUid()
            val pkName = runCatching { AppInfoSupplier.getPackageName() }.getOrNull()

            val baseParams = mapOf(
                "eventName" to eventName,
                "userId" to userId,
                "pkName" to pkName,
                "vCode" to AppInfoSupplier.getVersionCode().toString(),
                "vName" to AppInfoSupplier.versionName(),
                "timestamp" to timeStamp.toString(),
                "gaid" to DeviceIds.getGaid(),
                "drmId" to DeviceIds.drmIdLazy.value as String?,
                "gmsState" to
                        GoogleApiAvailability.getInstance()
                            .isGooglePlayServicesAvailable(AppInfoSupplier.getContext())
                            .toString(),
            )


            // Keys in baseParams win on a clash, so a caller-supplied "userId" or "timestamp" is
            // replaced; values from baseParams may be null.
            val listParams = params + baseParams

            // Unlike baseParams, the model's own user, package and gaid fields get the literal
            // string "null" when missing.
            val finalUserId = FirebaseAuth.getInstance().getUid() ?: "null"
            val safeAppName = runCatching { AppInfoSupplier.getPackageName() }.getOrNull() ?: "null"
            val gaid = DeviceIds.getGaid() ?: "null"

            var meidaSource = params["publisher_platform"]
            if (meidaSource.isNullOrBlank()) {
                meidaSource = AppPrefs.advtSourceItem.value as String?
            } else {
                AppPrefs.advtSourceItem.value = meidaSource
            }

            // The first non-blank of the two keys wins: with campaign_group_name blank and
            // campaign.name "X", series is "X", and that value is then saved.
            var series = params["campaign_group_name"].takeIf { !it.isNullOrBlank() }
                ?: params["campaign.name"].takeIf { !it.isNullOrBlank() }

            if (series.isNullOrEmpty()) {
                series = AppPrefs.advtSeriesItem.value as String?
            } else {
                AppPrefs.advtSeriesItem.value = series
            }

            var clazz = params["campaign_name"].takeIf { !it.isNullOrBlank() }
                ?: params["adset.name"].takeIf { !it.isNullOrBlank() }

            if (clazz.isNullOrEmpty()) {
                clazz = AppPrefs.advtClassItem.value as String?
            } else {
                AppPrefs.advtClassItem.value = clazz
            }

            var data = params["adgroup_name"].takeIf { !it.isNullOrBlank() }
                ?: params["ad.name"].takeIf { !it.isNullOrBlank() }

            if (data.isNullOrEmpty()) {
                data = AppPrefs.advtDataItem.value as String?
            } else {
                AppPrefs.advtDataItem.value = data
            }
            val eventModelV2 = EventModelV2(
                finalUserId,
                safeAppName,
                eventName,
                gaid,
                listParams as Map<String, String>,
                meidaSource,
                series,
                clazz,
                data
            )

            // Pending events plus the new one; the stored list is replaced only after sending.
            val batch = EventStore.pendingEvents + listOf(eventModelV2)
            // The batch is sent on the IO dispatcher, and BatchSendEvents stores the undelivered
            // events back as the pending list.
            withContext(Dispatchers.IO) {
                val batchSendEvents = BatchSendEvents(batch)
                batchSendEvents.run()
            }
        }.onFailure {
            it.printStackTrace()
        }
    }

}
