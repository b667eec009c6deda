/*
 * Binds a square-item click callback to one ComicItem. Every kind invokes the callback with that
 * same item, so kind never changes the outcome.
 */
package app.ui

import app.model.ComicItem

class SquareClickAction(
    val onClickSquare: Function1<ComicItem, Unit>,
    val item: ComicItem,
    val kind: Int,
) : Function0<Unit> {
    override fun invoke() = when (kind) {
        0 -> onClickSquare.invoke(item)
        1 -> onClickSquare.invoke(item)
        else -> onClickSquare.invoke(item)
    }
}
