package callbacks

/** An item callback left at its default: it ignores the item. Kind tells whose default it is. */
class DefaultCallback(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(item: Any?) = Unit
}
