/*
 * Loads sensitive parameter sets from a JSON array held in field r of the settings returned by
 * c0_2.h, splitting them into one default set and a map keyed by scope. Each element needs both
 * "key" and "value". The value array goes through q0_2.f, and a non-null result is stored either
 * as defaultSensitiveParams or under its scope name. Both fields are replaced with fresh empty
 * collections before parsing, so after a successful settings read any scope absent from the array
 * is gone.
 */
package app.redact

import com.facebook.internal.c0_2
import com.facebook.internal.q0_2
import com.facebook.x
import fensatix.FensaTix

object SensitiveParamsLoader {
    @JvmField
    var initialized = false

    // Params listed under the "_MTSDK_Default_" scope.
    @JvmField
    var defaultSensitiveParams: HashSet<String> = HashSet()

    // Params of every other scope, keyed by the scope name.
    @JvmField
    var sensitiveParamsByScope: MutableMap<String, HashSet<String>> = HashMap()

    fun loadSensitiveParams() {
        if (FensaTix.isShielded(this)) {
            return
        }
        try {
            val settings = c0_2.h(x.b(), false)
            if (settings == null) {
                return
            }
            // The fields are cleared only once settings is non-null, so a null settings keeps the
            // earlier sets. If the array is absent or empty, both stay empty.
            defaultSensitiveParams = HashSet()
            sensitiveParamsByScope = HashMap()

            val array = settings.r ?: return

            // A failing element, such as a value that is not an array, silently aborts the rest of
            // the loop, while the entries stored before it remain.
            try {
                if (array.length() == 0) {
                    return
                }
                val length = array.length()
                for (i in 0 until length) {
                    val json = array.getJSONObject(i)

                    val hasKey = json.has("key")
                    val hasValue = json.has("value")

                    if (!hasKey || !hasValue) {
                        continue
                    }

                    val key = json.getString("key")
                    val value = json.getJSONArray("value")

                    if (key == null || value == null) {
                        continue
                    }

                    val keyArray = q0_2.f(value) ?: continue
                    // Several "_MTSDK_Default_" entries do not merge. Each one replaces the
                    // default set, so the last one wins.
                    if (key == "_MTSDK_Default_") {
                        defaultSensitiveParams = keyArray
                    } else {
                        sensitiveParamsByScope[key] = keyArray
                    }
                }
            } catch (e: Exception) {
                // swallow
            }
        } catch (t: Throwable) {
            FensaTix.reportFailure(this, t)
        }
    }
}
