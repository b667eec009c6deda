/*
 * Home-screen quick-link row: three fixed entries, each with an icon, a title and a route, are
 * laid out in a horizontally scrolling row. Each entry is drawn as a Badge that navigates to its
 * route when tapped. Badge picks its gradient and border colours from the label text and overlays
 * the icon on the right edge of a rounded label box.
 */
package app.home3

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import com.wyjson.router.GoRouter
import com.wyjson.router.navigate
import androidx.compose.foundation.border
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

import com.toonink.funcomics.R

import app.content.ComicRowContent

// Horizontal row of quick-access badges
object HomeComponents {

    @Composable
    fun QuickLinks() {
        // The list is rebuilt on every recomposition. The titles double as style keys in Badge, so
        // renaming "Rewards" or "Premium" here switches that entry to the default colours.
        val items = listOf(
            ComicRowContent(R.drawable.ic_fastarea_red, "Rewards", "/pages/task"),
            ComicRowContent(R.drawable.ic_fastarea_pink, "Premium", "/pages/premium"),
            ComicRowContent(R.drawable.ic_fastarea_blue, "Invite", "/pages/invite")
        )

        LazyRow(
            modifier = Modifier.fillMaxWidth(),
            contentPadding = PaddingValues(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // The click handler goes on the modifier passed to Badge, which Badge attaches to the
            // label Row, not to the icon Image. The second navigate argument is null.
            items(items) { item ->
                Badge(
                    modifier = Modifier.clickable { GoRouter.navigate(item.route, null) },
                    painter = painterResource(item.icon),
                    label = item.title
                )
            }
        }
    }

    @Composable
    fun Badge(modifier: Modifier, painter: Painter, label: String) {
        // Computed once when this Badge enters the composition and kept across recompositions. Any
        // label other than "Rewards" or "Premium" gets the else gradient, and the border colour
        // below follows the same rule.
        val color = remember {
            when (label) {
                "Rewards" -> Brush.linearGradient(listOf(Color(0xFFAC4A1F), Color(0x6B8B4C1F)))
                "Premium" -> Brush.linearGradient(listOf(Color(0xFFAB2488), Color(0xD3480A4B)))
                else -> Brush.linearGradient(listOf(Color(0xFF53B5D7), Color(0xC6296083)))
            }
        }
        val borderColor = remember {
            when (label) {
                "Rewards" -> Color(0xFFB5834A)
                "Premium" -> Color(0xFFD15AC5)
                else -> Color(0xFF64D2ED)
            }
        }

        // The Box stacks the icon over the label box. zIndex 10 draws the Image above the Row,
        // BottomEnd alignment plus the 14dp x offset push it past the right edge, and the 12dp
        // bottom padding lifts it off the box's bottom.
        Box {
            Image(
                painter = painter, contentDescription = "",
                modifier = Modifier
                    .padding(bottom = 12.dp)
                    .align(Alignment.BottomEnd)
                    .zIndex(10f)
                    .size(84.dp)
                    .offset(x = 14.dp)
            )
            Row(
                modifier = modifier
                    .align(Alignment.BottomCenter)
                    .background(color, RoundedCornerShape(12.dp))
                    .border(1.dp, borderColor, RoundedCornerShape(12.dp)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // The 64dp end padding keeps the text clear of the icon overlapping the box's
                // right side, and the 120dp minimum width stops short labels from shrinking the
                // box.
                Text(
                    text = label,
                    color = Color.White,
                    fontSize = 14.sp,
                    lineHeight = 14.sp,
                    modifier = Modifier
                        .widthIn(min = 120.dp)
                        .padding(vertical = 24.dp)
                        .padding(start = 12.dp, end = 64.dp)
                )
            }
        }
    }
}
