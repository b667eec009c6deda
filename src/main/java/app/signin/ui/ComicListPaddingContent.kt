package app.signin.ui

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import app.pelnefen.StateUpdateHandler
import bg.LazyItemContent

/** Lazy column content that applies the scaffold padding. */
class ComicListPaddingContent(
    val resultState: MutableState<Any?>,
) : @Composable (PaddingValues) -> Unit {
    /** Function3.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke(p1 as PaddingValues) }


    @Composable
    override fun invoke(padding: PaddingValues) {
        // Keyed on resultState, so the item builder is rebuilt only when a different state object
        // arrives. The scaffold padding becomes the list's content padding.
        val handler = remember(resultState) { StateUpdateHandler(3, resultState) }
        LazyColumn(
            contentPadding = padding,
            content = handler,
        )
    }
}
