package app.prefs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.MutableState as DismissListener
import app.prefs.TimedState
import com.google.common.reflect.v_2
import app.storage.FastKV

class ExpiringState(
        private val kvItem: DismissListener<Any?>,
        private val fastKV: FastKV,
        key: String) : MutableState<Any?>, TimedState {

    /**
     * The read time is stored under its own key next to the value; a missing stamp reads as 0.
     */
    val lastGetTimeKey = "last_get_time_$key"

    override var value: Any?
        get(){
            // Clears the stored value when the last read time fails the check, then stamps this read
            if (!v_2.l(fastKV.getLong(lastGetTimeKey, 0))) {
                kvItem.value = null
            }
            // The stamp is taken after the check, so each read is judged against the previous
            // read's time.
            fastKV.putLong(lastGetTimeKey, System.currentTimeMillis())
            return kvItem.value
        }
        set(v){
            // Writes do not update the stamp, so only reads count as activity.
            kvItem.value = v
        }

    /** The value read as the caller's type, for callers that read it through getValue(). */
    @JvmName("getTypedValue")
    @Suppress("UNCHECKED_CAST")
    fun <T> getValue(): T? = value as T?

    override fun component1(): Any? = value

    override fun component2(): (Any?) -> Unit = { value = it }

    companion object {
        fun create(kvItem: DismissListener<Any?>, fastKV: FastKV, key: String) = ExpiringState(kvItem, fastKV, key)
    }
}
