/*
 * Turns a key into a key-to-string pair from the wrapped JSON object. Mode 0 returns null whenever
 * the lookup or cast fails; any other mode returns null only for a null key.
 */
package app.init

import org.json.JSONObject

class JsonFieldExtractor(private val json: JSONObject, private val mode: Int) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        when (mode) {
            0 -> {
                // 参考：安全获取可能的空值
                val jsonString = runCatching {
                    json.getString(p1 as String)
                }.getOrNull()
                return jsonString?.let { p1 to it }
            }
            else -> {
                return (p1 as String?)?.let {
                    p1 to json.get(p1).toString() // 使用get方法获取原始值
                }
            }
        }
    }
}
