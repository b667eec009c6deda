package app.ui

import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comics.ui.showInfoCard
import app.compose.runComposable
import app.model.ComicItem

/** Shared content-type functions of the home rows. */
object DefaultLambdas {
    /** Every square of a row has the same type, so the row reuses their compositions. */
    @JvmField
    val squareItemType: (Any?) -> Any? = { "square" }
}

/**
 * Content type of the item at an index of [items]: [typeOf] of that element. [kind] 4 is the only
 * kind built (the home squares).
 */
class ContentTypeForIndex(
    private val kind: Int,
    private val typeOf: (Any?) -> Any?,
    private val items: List<*>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = typeOf(items[index])
}

/**
 * One square of a horizontal home row: the comic at the index of [items] as a 112dp cover card
 * with its name; a click hands the comic to [onClick]. [kind] 3 is the only kind built.
 */
class SquareItemContent(
    private val kind: Int,
    private val items: List<*>,
    private val onClick: (Any?) -> Unit,
) : (LazyItemScope, Int, Composer, Int) -> Unit {
    override fun invoke(scope: LazyItemScope, index: Int, composer: Composer, changed: Int) {
        val item = items[index] as ComicItem
        composer.runComposable {
            showInfoCard(
                modifier = Modifier.width(112.dp),
                aspectRatio = 0.75f,
                imageData = item.cover,
                title = item.name,
                onClick = { onClick(item) },
            )
        }
    }
}
