package detail

/**
 * Click on the entry at an index of [items]: hands that entry to [onClick]. [kind] tags the list the
 * click comes from (3: a ranking); every kind makes the same call.
 */
class ComicClickHandler(
    val kind: Int,
    private val items: List<*>,
    private val onClick: Function1<*, *>,
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        (onClick as (Any?) -> Any?).invoke(items[index])
    }
}
