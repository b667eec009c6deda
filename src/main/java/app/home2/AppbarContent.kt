package app.home2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.graphics.Color

/**
 * Content of the custom app bar: a search bar bound to [query].
 */
fun AppbarContent(
    query: MutableState<String>,
    onCancelClick: () -> Unit,
    onNavigateBack: () -> Unit,
    onQueryChange: (String) -> Unit,
    onSearch: (String) -> Unit,
    onClearClick: () -> Unit,
): @Composable RowScope.(Color) -> Unit = {
    SearchBar(androidx.compose.ui.Modifier, false, query, { emptyList() }, { 0 }, {}, onSearch = onSearch, onUnfocus = onClearClick)
}
