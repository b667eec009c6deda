/*
 * Draws a selectable price card and a badge. The card is a Surface filled with GoldenAccent when
 * isSelected is true and white otherwise, with title, price and description inside, and any tap on
 * it calls onClicked. Selection state is owned by the caller. The Surface and the badge Box are
 * emitted as two sibling nodes, so where the badge lands relative to the card depends on the
 * parent layout.
 */
package app.premium

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex

/**
 * The modifier parameter is applied to the inner Column, not the Surface, so caller size
 * constraints shape the content and the Surface wraps it.
 */
@Composable
internal fun PriceCardContent(
    modifier: Modifier,
    title: String,
    price: String,
    isSelected: Boolean,
    description: String,
    badge: String,
    onClicked: () -> Unit
) {
    // offset() with no arguments is a zero offset; clip comes before clickable so the ripple stays
    // inside the rounded shape.
    Surface(
        shape = RoundedCornerShapeSmall,
        color = if (isSelected) GoldenAccent else Color.White,
        modifier = Modifier.offset().clip(RoundedCornerShapeSmall)
                .clickable { onClicked() }) {
        // Center arrangement has an effect only when the caller's modifier makes the column taller
        // than its three lines.
        Column(modifier = modifier.padding(12.dp).wrapContentHeight(), verticalArrangement = Arrangement.Center) {
            // The explicit lineHeight and color arguments override the matching TextStyle fields.
            Text(title, lineHeight = 20.sp, style = TextStyle.Default.copy(fontSize = 14.sp, fontWeight = FontWeight.W400, fontStyle = FontStyle.Normal), color = Color(0xFF9966FF))
            Text(
                price, style = TextStyle.Default.copy(fontSize = 16.sp, fontWeight = FontWeight.W600, fontStyle = FontStyle.Normal),
                lineHeight = 24.sp, color = Color(0xFF6676CE)
            )
            Text(
                description, lineHeight = 16.sp,
                fontWeight = FontWeight.W400,
                fontStyle = FontStyle.Normal,
                fontSize = 12.sp,
                color = Color(0xFF666666)
            )
        }
    }
    // The Box fills the width, so TopEnd puts the badge 12dp from the right edge and 6dp from the
    // top; the semantics block exposes the badge text as its content description.
    Box(Modifier.fillMaxWidth().wrapContentHeight().padding(horizontal = 12.dp, vertical = 6.dp)) {

        Text(
            badge,
            modifier = Modifier.zIndex(5f).align(Alignment.TopEnd).background(AppColors.PrimaryError, CongratulationButtonShape)
                .semantics { contentDescription = badge }
                .padding(horizontal = 1.dp, vertical = 1.dp), fontSize = 14.sp, fontWeight = FontWeight.W400, color = Color(0xFFFFFFFF)
        )
    }
}
