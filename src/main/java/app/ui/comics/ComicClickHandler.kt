package app.ui.comics

import com.mellato.comics.common.model.ComicData

/**
 * Click of one comic card of the grid: hands [comic] to [onItemClick]. [predicate] is the card's
 * flag test the card was drawn with; the click does not read it.
 */
class ComicClickHandler(
    private val predicate: Function1<Any?, Any?>,
    private val comic: ComicData,
    private val onItemClick: Function1<*, *>,
) : () -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        (onItemClick as (Any?) -> Any?).invoke(comic)
    }
}
