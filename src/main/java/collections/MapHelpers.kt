package collections

/** Map builders for Java callers and parcel readers. */
object MapHelpers {
    @JvmStatic
    fun <K, V> toMap(vararg pairs: Pair<K, V>): Map<K, V> = pairs.toMap()

    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = pairs.toMap()

    @JvmStatic
    fun <K, V> toLinkedMap(map: Map<out K, V>): LinkedHashMap<K, V> = LinkedHashMap(map)
}
