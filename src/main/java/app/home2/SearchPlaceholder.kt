/*
 * Returns a decoration-box lambda for a basic text field that stacks the field and a hint, both
 * aligned to the start and vertically centred.
 */
package app.home2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import app.home.RecommendTextLambda

// Decoration for the search field: shows a hint over the field while the query is empty
internal fun SearchPlaceholder(
    query: MutableState<CharSequence>,
    focusState: MutableState<Int>,
    isFocused: State<List<String>>
): @Composable (innerTextField: @Composable () -> Unit) -> Unit = { innerTextField ->
    Box(Modifier.fillMaxSize(), Alignment.CenterStart) {
        // The field is drawn first, so the hint that follows is drawn on top of it inside the Box.
        innerTextField()
        // The query is read inside the lambda, so the hint disappears as soon as any character is
        // typed.
        if (query.value.isEmpty())
            // remember is keyed on the focusState object, so the hint text lambda is rebuilt only
            // when a different state instance is passed in.
            SearchHint(Modifier.fillMaxWidth(1f), remember(focusState) { RecommendTextLambda(isFocused, focusState, 1) })
    }
}
