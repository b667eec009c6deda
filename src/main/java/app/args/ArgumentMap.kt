/*
 * Presents parameters and a parallel array of values as a read-only map, where a slot holding the
 * marker obj counts as absent. Every lookup indexes the array by the key's own index, so both
 * collections must line up position by position.
 */
package app.args

import java.util.AbstractMap.SimpleEntry
import kotlin.reflect.KParameter

/**
 * 索引数组式的map实现类
 */
class ArgumentMap(
    val parameterKeys: List<KParameter>,
    val parameterValues: Array<Any?>
) : AbstractMutableMap<KParameter, Any?>() {

    override val entries: MutableSet<MutableMap.MutableEntry<KParameter, Any?>>
        get() {
            // Builds a fresh set on every read by pairing each parameter with the value at its
            // position and dropping pairs whose value is identically obj.
            return parameterKeys.mapIndexed { index, element ->
                SimpleEntry<KParameter, Any?>(element, parameterValues[index])
            }.filterNotTo<SimpleEntry<KParameter, Any?>, MutableSet<MutableMap.MutableEntry<KParameter, Any?>>>(
                mutableSetOf()
            ) {
                // 值为缺省标记的参数不计入
                (it.value === obj)
            }
        }

    /**
     * @param key 只接受使用index的[KParameter]
     * @return 该元素是否存在并且不是空值
     */
    override fun containsKey(key: KParameter): Boolean {
        // The check is by identity, so a slot holding null still counts as present.
        return parameterValues[key.index] !== obj
    }

    /**
     * @param key 只接受使用index的[KParameter]
     * @return 获取到的值，如果元素不存在当然null
     */
    override fun get(key: KParameter): Any? {
        return parameterValues[key.index].takeIf { it !== obj }
    }

    /**
     * 不支持写入，始终返回null
     */
    override fun put(key: KParameter, value: Any?): Any? = null
}
