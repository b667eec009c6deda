/*
 * Lays out the item list of LibraryScreens.ItemListScreen. ListContent takes the body form a
 * surface calls, reads the selection, preferred-item and item states inside the composition, and
 * passes their values to the private ItemList. ItemList shares the selection state with its rows:
 * a tap on a row writes the state, and the outline and the buy button then read it back.
 */
package itemlist

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.runComposable
import com.mellato.comics.common.model.ProductData
import com.toonink.funcomics.R

/**
 * The list of LibraryScreens.ItemListScreen: one row per item, the selected one outlined (the
 * preferred item when nothing is selected), a button that hands the chosen item to [onItem], and
 * two links for the list's primary and secondary actions.
 */
class ListContent(
    private val selection: MutableState<*>,
    private val preferred: State<*>,
    private val items: State<*>,
    private val onPrimary: Function0<*>?,
    private val onSecondary: Function0<*>?,
    private val onItem: Function1<*, *>?
) : Function3<PaddingValues, Composer, Int, Unit> {
    /** The form a surface calls its body in, with the padding its bars take. */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(padding: PaddingValues, composer: Composer, changed: Int) {
        composer.runComposable {
            // A null item list becomes an empty one, so no rows show but the button and the two
            // links still do.
            ItemList(padding, selection as MutableState<Any?>, preferred.value, (items.value as List<*>?).orEmpty(), onPrimary, onSecondary, onItem as ((Any?) -> Any?)?)
        }
    }
}

@Composable
private fun ItemList(
    padding: PaddingValues,
    selection: MutableState<Any?>,
    preferred: Any?,
    items: List<*>,
    onPrimary: Function0<*>?,
    onSecondary: Function0<*>?,
    onItem: ((Any?) -> Any?)?
) {
    // When nothing is selected, the preferred item stands in. For example, with no selection and
    // preferred P, P is outlined and the button buys P. After a tap on Q, the selection is Q and
    // the preferred item no longer counts.
    val chosen = selection.value ?: preferred
    LazyColumn(Modifier.padding(padding), contentPadding = PaddingValues(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        // Each row writes its item into the selection on tap, which moves the outline on the next
        // recomposition.
        items(items) { item ->
            Surface(
                Modifier
                    .fillMaxWidth()
                    .clickable { selection.value = item },
                shape = RoundedCornerShape(8.dp),
                border = if (item == chosen) BorderStroke(2.dp, MaterialTheme.colors.primary) else null
            ) {
                // A product reads, for example, coinsNum 100, giftsNum 20, prices "$0.99" as "100
                // + 20  $0.99". Null prices add nothing, and any other item shows its toString.
                val label = if (item is ProductData) "${item.coinsNum} + ${item.giftsNum}  ${item.prices.orEmpty()}" else item.toString()
                Text(label, Modifier.padding(16.dp))
            }
        }
        item {
            // The button is disabled only when there is neither a selection nor a preferred item.
            // A null onItem makes the click do nothing.
            Button(onClick = { onItem?.invoke(chosen) }, Modifier.fillMaxWidth(), enabled = chosen != null) {
                Text(stringResource(R.string.buy_now))
            }
        }
        item {
            Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
                // A null action makes its link do nothing.
                TextButton(onClick = { onPrimary?.invoke() }) { Text(stringResource(R.string.top_up_records)) }
                TextButton(onClick = { onSecondary?.invoke() }) { Text(stringResource(R.string.more_tips)) }
            }
        }
    }
}
