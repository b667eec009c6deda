/*
 * Lays out a settings page as a full-size lazy column with two items: the padded title first, then
 * the caller's content.
 */
package app.settings

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/** A settings list: the [title] row above the setting's own [content] row. */
@Composable
fun SettingsItem(title: @Composable () -> Unit, content: @Composable LazyItemScope.() -> Unit) {
    // Takes all the space the parent gives.
    LazyColumn(Modifier.fillMaxSize()) {
        // Only the title gets the 16dp by 12dp padding.
        item { Box(Modifier.padding(horizontal = 16.dp, vertical = 12.dp)) { title() } }
        // Passing content as the item body gives it this item's LazyItemScope receiver.
        item(content = content)
    }
}
