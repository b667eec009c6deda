/*
 * Draws a vertical list of tappable option rows inside an animated-visibility block, leaving out
 * one excluded value. Each row's tap goes through a remembered NoticeCallback, which is built from
 * the click callback, the row's string and the shared selected state.
 */
package app.wallet.screen

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.LazyItemContent
import app.purchase.NoticeCallback
import app.theme.AlphaColors

class OptionListContent(private val items: List<String>, private val excludedItem: String, private val onItemClick: (String) -> Unit, private val selectedState:MutableState<Boolean>): LazyItemContent<AnimatedVisibilityScope> {
    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        Column(Modifier.fillMaxSize()) {
            // Every entry equal to excludedItem is dropped, duplicates included: for the items A,
            // B, C with B excluded, only the rows A and C are drawn. An empty list gives an empty
            // column.
            items.filter { item -> item != excludedItem }.forEach { item ->
                // Click handler is remembered per callback and item
                val onClick = remember(onItemClick, item) { NoticeCallback(onItemClick, item, selectedState) }
                // The clickable modifier comes before both paddings, so the tap area covers the
                // 16dp by 12dp padding and the extra 8dp start indent as well as the text.
                Text(
                    item, Modifier.fillMaxSize()
                        .clickable { onClick() }.padding(
                            horizontal = 16.dp, vertical = 12.dp
                        ).padding(start = 8.dp), color = AlphaColors.withAlpha(0.7f), fontSize = 14.sp, fontWeight = FontWeight.Medium
                )
            }
        }
    }
}
