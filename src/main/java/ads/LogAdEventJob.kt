/*
 * Reports one ad event twice: to EventTracker with the parameters merged with app and user
 * details, and to the ads analytics endpoint as an AdsEventModel. Everything runs inside
 * runCatching, so exceptions are dropped and never reach the caller. With no signed-in user,
 * nothing is sent.
 */
package ads

import app.logging.EventTracker
import util.ActivityTracker
import app.util.AppLog
import com.google.firebase.auth.FirebaseAuth
import com.google.gson.reflect.TypeToken
import com.britevo.comics.model.dto.ads.AdsEventModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogAdEventJob(
    private val params: Map<String, String?>,
    private val eventName: String,
    private val source: String,
) {
    suspend operator fun invoke() {
        runCatching {
            val userId = FirebaseAuth.getInstance().d() ?: return

            val timestamp = System.currentTimeMillis()
            // The merged keys override entries with the same name in params, so a caller's
            // timestamp or userId is replaced.
            val commonParams = params + mapOf(
                "eventName" to eventName,
                "userId" to FirebaseAuth.getInstance().d(),
                "pkName" to runCatching { ActivityTracker.packageName() }.getOrNull(),
                "vCode" to ActivityTracker.versionCode().toString(),
                "vName" to ActivityTracker.versionName(),
                "timestamp" to timestamp.toString()
            )

            val adsData = AdsEventModel(
                uid = userId,
                pkName = runCatching { ActivityTracker.packageName() }.getOrNull().toString(),
                advtSource = source,
                data = commonParams.mapValues { it.value.toString() }
            )

            EventTracker.reportEvent(eventName, builder = { e -> commonParams.forEach { (k, v) -> v?.let { e.add(k, it) } } })

            val call = AdManager.analytics.value.logAdvtData(adsData)
            // A failed call yields null, which reaches the error-body branch with nothing to
            // parse.
            val resp = try {
                withContext(Dispatchers.IO) { call.execute() }
            } catch (e: Throwable) {
                null
            }
            if (resp?.body() == null) {
                // Try to parse the error body so that malformed responses get logged
                val errorAdapter = com.facebook.appevents.i.h()
                    .adapter<Any>(object : TypeToken<Any>() {}.type)
                resp?.errorBody()?.let {
                    try {
                        // The parsed result is discarded; only a parse failure produces a log
                        // entry.
                        errorAdapter.fromJson(it.source())
                    } catch (e: Throwable) {
                        AppLog.error("[API ERROR] ${call.request().url}: ${e.message}", e)
                    }
                }
            }
        }
    }
}
