/*
 * Wraps Kotlin list calls as static methods that take the list last. An index out of range or an
 * empty list gives null instead of throwing, and sorting returns a new list.
 */
package util

/** List helpers taking the list after the other arguments. */
object ListUtils {
    @JvmStatic
    fun <T> getOrNull(index: Int, list: List<T>): T? = list.getOrNull(index)

    @JvmStatic
    fun <T> itemAt(index: Int, list: List<T>): T? = list.getOrNull(index)

    @JvmStatic
    fun <T> lastOrNull(list: List<T>): T? = list.lastOrNull()

    @JvmStatic
    fun <T> sortedWith(comparator: Comparator<in T>, items: Iterable<T>): List<T> = items.sortedWith(comparator)

    @JvmStatic
    fun <T> sorted(comparator: Comparator<in T>, items: Iterable<T>): List<T> = items.sortedWith(comparator)

    @JvmStatic
    fun <T> toArrayList(items: Collection<T>): ArrayList<T> = ArrayList(items)
}
