/*
 * Drops analytics events whose names are marked deprecated in a settings JSON string, and records
 * lists of deprecated parameters for other events. loadDeprecatedEvents fills the shared
 * collections from the settings value m. filterDeprecatedEvents then prunes an event list in
 * place, but only while enabled is true. Both methods return early when FensaTix.isObjectCrashing
 * reports true for this object, and they pass Throwables to FensaTix.handleThrowable.
 */
package app.analytics.filter

import com.facebook.appevents.e
import com.facebook.internal.c0_2
import com.facebook.internal.q0_2
import com.facebook.internal.z_2
import com.facebook.x
import fensatix.FensaTix
import org.json.JSONObject

object DeprecatedEventFilter {
    /**
     * Gate for filterDeprecatedEvents: while it is false, event lists pass through unchanged.
     */
    @JvmField
    var enabled = false
    @JvmField
    val deprecatedRules: ArrayList<DeprecatedRule> = ArrayList()
    @JvmField
    val deprecatedEventNames: HashSet<String> = HashSet()

    @JvmStatic
    fun filterDeprecatedEvents(events: ArrayList<e>) {
        if (FensaTix.isObjectCrashing(DeprecatedEventFilter::class.java)) {
            return
        }
        try {
            if (!enabled) {
                return
            }
            // Removal goes through the iterator so the list can shrink while it is walked; with
            // the deprecated name "purchase", events whose f_3 values are "purchase" and "view"
            // leave only "view".
            val iterator = events.iterator()
            while (iterator.hasNext()) {
                val event: e = iterator.next()
                if (deprecatedEventNames.contains(event.f_3)) {
                    iterator.remove()
                }
            }
        } catch (throwable: Throwable) {
            FensaTix.handleThrowable(DeprecatedEventFilter::class.java, throwable)
        }
    }

    @Synchronized
    fun loadDeprecatedEvents() {
        if (FensaTix.isObjectCrashing(this)) {
            return
        }
        try {
            val appSettings: z_2 =
                c0_2.h(x.b(), false) ?: return

            val m: String? = appSettings.m
            // A null or empty settings string leaves both collections as they were.
            if (m != null && m.length > 0) {
                val jsonObject = JSONObject(m)
                // Only the rules are reset on each load; deprecated names accumulate across loads.
                deprecatedRules.clear()
                val events = jsonObject.keys()
                while (events.hasNext()) {
                    val event = events.next()
                    // getJSONObject throws JSONException when a value is not an object; the
                    // Exception catch below then ends the load and keeps the entries already read.
                    val eventObject = jsonObject.getJSONObject(event)
                    if (eventObject != null) {
                        // Example:
                        // {"buy":{"is_deprecated_event":true},"view":{"deprecated_param":["a"]}}
                        // adds "buy" to the names and adds a rule for "view" with params ["a"]; a
                        // whole-event deprecation skips rule creation.
                        if (eventObject.optBoolean("is_deprecated_event")) {
                            deprecatedEventNames.add(event)
                            continue
                        }
                        val deprecatedParamsJsonArray = eventObject.optJSONArray("deprecated_param")
                        var deprecatedParams: MutableList<String> = ArrayList()
                        // Events without a deprecated_param array still get a rule, with an empty
                        // list.
                        val rule = DeprecatedRule(event, deprecatedParams)
                        if (deprecatedParamsJsonArray != null) {
                            deprecatedParams = q0_2.g(deprecatedParamsJsonArray)
                            rule.deprecateParams = deprecatedParams
                        }
                        deprecatedRules.add(rule)
                    }
                }
            }
        } catch (e: Exception) {
            // Malformed settings are ignored
        } catch (throwable: Throwable) {
            // Exceptions are caught first and dropped silently, so only non-Exception Throwables
            // reach this handler.
            FensaTix.handleThrowable(this, throwable)
        }
    }
}
