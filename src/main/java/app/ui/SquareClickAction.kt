package app.ui

import app.model.ComicItem
import kotlin.jvm.functions.Function0
import kotlin.jvm.functions.Function1

class SquareClickAction(
    val onClickSquare: Function1<ComicItem, Unit>,
    val item: ComicItem,
    val kind: Int,
) : Function0<Unit> {
    /**
     * Every kind makes the same call with item.
     */
    override fun invoke() = when (kind) {
        0 -> onClickSquare.invoke(item)
        1 -> onClickSquare.invoke(item)
        else -> onClickSquare.invoke(item)
    }
}
