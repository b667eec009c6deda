/*
 * Turns an incoming value into an update of a shared MutableState, with kind choosing how. Kinds
 * 0, 1, 2 and any kind above 5 store the value after a cast to Boolean or String, and kind 5
 * stores a layout's size. Kind 3 only reads the state: it fills a lazy list with one header per
 * group followed by rows of comics. Kind 4 toggles a comic in a list.
 */
package app.pelnefen

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.ui.layout.LayoutCoordinates
import app.comics.GroupingState
import app.comics.ui.ComicCard
import app.signin.ui.RankCard
import com.mellato.comics.common.model.ComicData

class StateUpdateHandler(
    private val kind: Int,
    private val state: MutableState<Any?>,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (kind) {
            0 -> {
                p1 as Boolean
               state.value = p1
            }

            1 -> {
                p1 as String
                state.value = p1
            }

            2 -> {
                p1 as String
                state.value = p1
            }

            3 -> {
                p1 as LazyListScope
                (state.value as GroupingState).group.forEach { (tag, comics) ->
                    p1.item(key = "Header$tag") {
                        RankCard(title = tag)
                    }
                    // chunked(3) splits seven comics into rows of 3, 3 and 1. Each row's key joins
                    // the group tag with the row's hash code.
                    p1.items(comics.chunked(3), key = { row -> tag + row.hashCode() }) { rowComics ->
                        ComicGridRow(
                            comic = rowComics,
                        )
                    }

                }
            }

            4 -> {
                p1 as ComicData
                // A comic already present is removed, and filter drops every equal entry.
                // Otherwise the comic is appended, producing a new list either way.
                if ((state.value as List<ComicData>).contains(p1)) {
                    state.value = (state.value as List<ComicData>).filter { it != p1 }
                } else {
                    state.value = (state.value as List<ComicData>).plus(p1)
                }
            }

            5 -> {
                p1 as LayoutCoordinates
                state.value = p1.size

            }

            else -> {
                p1 as String
                state.value = p1
            }
        }
    }
}
