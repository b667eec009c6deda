/*
 * Draws a one-based tab number centered in a fixed 24dp square, so index 0 shows 1 and index 9
 * shows 10.
 */
package app.home2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.dialog.AppFonts

@Composable
fun TabContent(
    index: Int,
    textColor: Color,

) {

    // The fixed size keeps the box the same whatever the label's length.
    Box(  modifier = Modifier.size(24.dp), contentAlignment = Alignment.Center ) {

        // Line height is set equal to the 12sp font size, so no extra line spacing is added around
        // the digits.
        Text(
            text = "${index + 1}",
            color = textColor,
            fontSize = 12.sp,
            fontWeight = FontWeight.Black,
            fontFamily = AppFonts.create_FontFamily(),
            lineHeight = 12.sp,
            textAlign = TextAlign.Center
        )

    }

}
