package app.prefs

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshotFlow
import app.storage.FastKV
import kotlinx.coroutines.flow.Flow

/**
 * One stored value of [fastKV] under [key], observable as Compose state. [type] is the stored kind:
 * 0 Boolean, 1 ByteArray, 2 Double, 3 Float, 4 Int, 5 Long, 6 String. Setting null removes the key.
 */
class KvListEntry(val key: String, private val fastKV: FastKV, private val type: Int) : MutableState<Any?> {

    private val state = mutableStateOf(if (fastKV.contains(key)) load() else null)

    /** The stored value as a flow, starting with the current one. */
    val flowLazy: Lazy<Flow<Any?>> = lazy { snapshotFlow { state.value } }

    override var value: Any?
        get() = state.value
        set(v) {
            state.value = v
            if (v == null) {
                fastKV.remove(key)
                return
            }
            when (type) {
                0 -> fastKV.putBoolean(key, v as Boolean)
                1 -> fastKV.putArray(key, v as ByteArray)
                2 -> fastKV.putDouble(key, (v as Number).toDouble())
                3 -> fastKV.putFloat(key, (v as Number).toFloat())
                4 -> fastKV.putInt(key, (v as Number).toInt())
                5 -> fastKV.putLong(key, (v as Number).toLong())
                else -> fastKV.putString(key, v as String)
            }
        }

    private fun load(): Any? = when (type) {
        0 -> fastKV.getBoolean(key, false)
        1 -> fastKV.getArray(key, null)
        2 -> fastKV.getDouble(key, 0.0)
        3 -> fastKV.getFloat(key, 0f)
        4 -> fastKV.getInt(key, 0)
        5 -> fastKV.getLong(key, 0L)
        else -> fastKV.getString(key, null)
    }

    fun get(): Any? = value

    fun save(v: Any?) {
        value = v
    }

    override fun component1(): Any? = value

    override fun component2(): (Any?) -> Unit = { value = it }
}

/** A stored list of strings of [fastKV] under [key], observable as Compose state; null removes it. */
class KvListItem(val name: String, private val fastKV: FastKV, private val type: Int) : MutableState<List<String>?> {

    private val state = mutableStateOf(fastKV.getStringList(name) as List<String>?)

    val flowLazy: Lazy<Flow<List<String>?>> = lazy { snapshotFlow { state.value } }

    override var value: List<String>?
        get() = state.value
        set(v) {
            state.value = v
            fastKV.putStringList(name, v)
        }

    fun get(): List<String>? = value

    fun save(v: List<String>?) {
        value = v
    }

    override fun component1(): List<String>? = value

    override fun component2(): (List<String>?) -> Unit = { value = it }
}
