/*
 * Draws a one-row list header for the premium section. It shows a decorative image on each side of
 * a bold "Premium Rights" title, centred vertically with 16dp gaps, and paints the title with the
 * caller's brush through the text style. Because it extends LazyItemScope, it can only be called
 * from inside a lazy list item.
 */
package app.premium

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.toonink.funcomics.R

@Composable
fun LazyItemScope.PremiumHeader(
    headerBrush: Brush
) {
    Row(
        modifier = Modifier
            .padding(vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(16.dp)
    ) {
        // Both images have a null contentDescription, so accessibility services skip them and
        // announce only the title.
        Image(
            painter = painterResource(R.drawable.ic_premium_header_left),
            contentDescription = null,
        )

        // Setting lineHeight equal to fontSize keeps the title no taller than one 18sp line.
        Text(
            text = "Premium Rights",
            color = Color.White,
            fontSize = 18.sp,
            fontWeight = FontWeight.Bold,
            lineHeight = 18.sp,
            style = TextStyle.Default.copy(brush = headerBrush),
        )

        Image(
            painter = painterResource(R.drawable.ic_premium_header_right),
            contentDescription = null,
        )
    }
}
