/*
 * Fills a text-field decoration slot by centring the inner field in a full-size box and, while the
 * query is empty, drawing an animated title over it with the recommended word at the current
 * index. The query is read during composition, so typing the first character removes the overlay
 * and clearing the field brings it back.
 */
package app.home

import androidx.compose.runtime.Composer
import app.compose.runComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class SearchBarContent(
    private val query: MutableState<String>,
    private val currentIndex: MutableState<Int>,
    private val recommends: State<List<String>>,
) : @Composable (@Composable () -> Unit) -> Unit {
    /** Function3.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { invoke(p1 as @Composable () -> Unit) }

    @Composable
    override fun invoke(innerTextField: @Composable () -> Unit) {
        Box(
            modifier = Modifier.Companion.fillMaxSize(),
            contentAlignment = Alignment.Companion.Center
        ) {
            // The field is drawn first, so the title added after it is stacked on top within the
            // Box.
            innerTextField()

            // Show the rotating recommendation only while the query is empty.
            if (query.value.isEmpty()) {
                val titleToken = Modifier.Companion.fillMaxWidth()
                // Keyed on the index state object rather than its value, so the same lambda is
                // kept as the index advances. Each call reads the index afresh and yields "" once
                // it passes the end of the list.
                val keyCallback = remember(currentIndex) { RecommendTextLambda(recommends, currentIndex, 0) }
                AnimatedTitle(titleToken, keyCallback)
            }
        }
    }
}
