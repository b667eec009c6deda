/*
 * Runs a click action chosen by kind. Kind 0 removes the entry at index from the list in a
 * MutableState; any other kind calls target, a function of Int, with index.
 */
package app.signin.ui

import androidx.compose.runtime.MutableState
import util.ListUtils

class RemoveItemAction(
    val index: Int,
    val kind: Int,
    val target: Any?,
) : () -> Unit {
    override fun invoke() {
        when (this.kind) {
            0 -> {
                // Removes the item at index from the list held in the state
                @Suppress("UNCHECKED_CAST")
                val resultList = this.target as MutableState<Any?>
                val list = ListUtils.toArrayList(resultList.value as Collection<*>)
                // An index outside the list, such as 3 for three items, makes removeAt throw.
                list.removeAt(this.index)
                resultList.value = list
                return
            }
            else -> {
                @Suppress("UNCHECKED_CAST")
                (this.target as (Int) -> Any?).invoke(this.index)
                return
            }
        }
    }
}
