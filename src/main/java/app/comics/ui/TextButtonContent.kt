/*
 * Holds the settings for a single-line white label on a brush background and draws that label when
 * invoked as LazyItemContent for a RowScope. All values are fixed at construction. invoke reads
 * them each time it runs.
 */
package app.comics.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.TextUnit
import app.compose.LazyItemContent

class TextButtonContent(
    val brush: Brush,
    val contentPadding: PaddingValues,
    val text: String,
    val fontSize: TextUnit,
    val fontFamily: FontFamily
) : LazyItemContent<RowScope> {
    @Composable
    override fun invoke(contentScope: RowScope) {
        // contentScope is not used, and the box sizes itself to the text plus contentPadding;
        // because background comes before padding, the brush also fills the padded area.
        Box(
            modifier = Modifier
                .background(brush)
                .wrapContentSize()
                .padding(contentPadding),
            contentAlignment = Alignment.Center
        ) {
            // softWrap false with maxLines 1 keeps the text on one line and ends it with an
            // ellipsis when width runs short; the color is white whatever the theme.
            Text(
                text = text,
                color = Color.White,
                overflow = TextOverflow.Ellipsis,
                softWrap = false,
                maxLines = 1,
                fontSize = fontSize,
                fontFamily = fontFamily
            )
        }
    }
}
