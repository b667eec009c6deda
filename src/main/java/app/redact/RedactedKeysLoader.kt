/*
 * Rebuilds redactedKeys from a JSON array held in field q of the settings returned by c0_2.h. Each
 * array element that has both "key" and "value" adds one map entry, whose set is the non-null
 * result of q0_2.f on the value array. The map is shared mutable state. A new map is assigned
 * before it is filled, so a reader during loading can see a partial map.
 */
package app.redact

import com.facebook.internal.c0_2
import com.facebook.internal.q0_2
import com.facebook.x
import fensatix.FensaTix

object RedactedKeysLoader {
    @JvmField
    var initialized = false

    // Keys are the redacted strings
    // Values are the sets read from the app settings for each of them
    @JvmField
    var redactedKeys: MutableMap<String, HashSet<String>> = HashMap()

    fun loadRedactedKeys() {
        if (FensaTix.isShielded(this)) {
            return
        }
        try {
            val settings = c0_2.h(x.b(), false)
            if (settings == null) {
                return
            }
            // The reset happens only after settings is non-null, so a null settings keeps the
            // previous map. An absent or empty array then leaves the map empty.
            redactedKeys = HashMap()

            val array = settings.q ?: return

            // An exception partway through, such as a non-object element, ends the loop silently
            // but keeps the entries already added.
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

                    if (key == null) {
                        continue
                    }

                    val keyArray = q0_2.f(value) ?: continue
                    // A repeated key overwrites the earlier entry, so the last occurrence in the
                    // array wins.
                    redactedKeys[key] = keyArray
                }
            } catch (e: Exception) {
                // swallow
            }
        } catch (t: Throwable) {
            FensaTix.reportFailure(this, t)
        }
    }
}
