package app.home

/**
 * A word picked on the home page (kind 7: a hot word of the search panel), handed on to
 * [onSelect].
 */
class ComicKeyFunction(
    val kind: Int,
    private val onSelect: (String) -> Unit,
) : (String) -> Unit {
    override fun invoke(word: String) {
        onSelect(word)
    }
}
