/*
 * Turns an object into JSON with the Moshi instance in the lock holder and saves the text under
 * the "UserVM" preference key. With no holder, it does nothing.
 */
package app.userdata

import app.state.LockHolder
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import okio.Buffer
import app.util.PreferenceStore
import java.io.IOException
import java.lang.reflect.Type

class UserJsonLogger(
    private val jsonHolder: LockHolder?,
) {
    constructor(jsonHolder: LockHolder?, unused: Any?) : this(jsonHolder)

    fun log(data: Any) {
        val jsonAdapter = jsonHolder ?: return
        val jsonAdapter1 = jsonAdapter.lock.value as Moshi
        // The adapter is looked up by the runtime class of data rather than by a declared type.
        val type1: Type = data.javaClass
        val adapter: JsonAdapter<Any?> = jsonAdapter1.adapter<Any?>(type1)
        val jsonObject = Buffer()

        try {
            adapter.toJson(JsonWriter.of(jsonObject), data)
        } catch (e: IOException) {
            // Any IOException from the write is rethrown as an AssertionError.
            throw AssertionError(e)
        }

        val content = jsonObject.readUtf8()
        PreferenceStore.get("").put("UserVM", content)
    }
}
