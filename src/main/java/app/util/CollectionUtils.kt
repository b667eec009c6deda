/*
 * Static wrappers over Kotlin collection functions for Java callers, plus a thrower for index
 * overflow.
 */
package app.util

/** Collection helpers taking the collection after the other arguments. */
object CollectionUtils {
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.asList()

    /**
     * A null prefix or postfix becomes empty text, and a null transform falls back to each item's
     * toString.
     */
    @JvmStatic
    fun join(
        items: Iterable<*>,
        separator: CharSequence,
        prefix: CharSequence?,
        postfix: CharSequence?,
        transform: ((Any?) -> CharSequence)?,
        mask: Int
    ): String = items.joinToString(separator, prefix ?: "", postfix ?: "", transform = transform)

    @JvmStatic
    fun indexOverflow(): Nothing = throw ArithmeticException("Index overflow has happened.")
}
