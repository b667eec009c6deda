/*
 * Lays out a list of words as small rounded chips that wrap onto new rows, and each tap reports
 * that chip's word through onClick. The class itself is a (Composer, Int) function. A caller
 * builds it with the data and invokes it straight away with the current composer, as
 * HotWordsSection does. Only the chip at index 0 gets the fire icon and the orange-red text, while
 * the rest use dimmed content colour.
 */
package app.home2

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R
import app.theme.AlphaColors

/**
 * items and onClick are fixed when the object is built, so showing a new list means building a new
 * instance.
 */
class HotWordChips(val items: List<String>, val onClick: (String) -> Unit) : (@Composable (Composer, Int) -> Unit) {
    @Composable @OptIn(androidx.compose.foundation.layout.ExperimentalLayoutApi::class)
    override operator fun invoke(composer: Composer, changed: Int) {
        // FlowRow moves a chip to the next row once the padded width runs out, with 8dp between
        // chips in both directions.
        FlowRow(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // An empty list leaves only the padded, empty FlowRow. Duplicate words each get their
            // own chip, and each reports the same string.
            items.forEachIndexed { index, word ->
                // The first word is highlighted with a fire icon
                val isHeat = index == 0
                val textColor = if (isHeat) Color(0xFFFF4B2B) else AlphaColors.contentAlpha(.6f)

                // Modifier order matters here. Clip comes before background so the 5% tint gets
                // the rounded corners. Clickable comes before padding so the whole chip, padding
                // included, takes the tap.
                Row(
                    modifier = Modifier
                        .clip(RoundedCornerShape(4.dp))
                        .background(AlphaColors.contentAlpha(.05f))
                        .clickable { onClick(word) }
                        .padding(horizontal = 10.dp, vertical = 8.dp),
                    horizontalArrangement = Arrangement.spacedBy(4.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // Because of the icon, the first chip is wider than a text-only chip with the
                    // same word by the 16dp icon plus the 4dp spacing.
                    if (isHeat) {
                        Image(
                            painterResource(R.drawable.ic_fire),
                            contentDescription = "",
                            modifier = Modifier
                                .size(16.dp)
                        )
                    }
                    // A line height equal to the 12sp font keeps the chip compact, and a long word
                    // is cut to one line with an ellipsis rather than wrapping.
                    Text(
                        text = word,
                        color = textColor,
                        fontSize = 12.sp,
                        fontFamily = FontFamily.Default,
                        lineHeight = 12.sp,
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
    }
}
