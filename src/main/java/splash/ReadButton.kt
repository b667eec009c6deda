/*
 * Provides the splash screen's read-button content: the word "Read" in white, 18sp, black-weight
 * type, followed by a white arrow-in-circle drawable, both centred vertically in one row.
 */
package splash

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import com.toonink.funcomics.R

object ReadButton {

    val content: @Composable () -> Unit = {
        val padding = Modifier.padding(
            horizontal = 75.dp,
            vertical = 16.dp
        )
        Row(
            modifier = padding,
            horizontalArrangement = Arrangement.spacedBy(space = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            Text(
                text = "Read",
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Black,
                fontFamily = FontFamily.Default
            )
            // The white tint replaces the drawable's own colours, so the icon matches the text
            // beside it.
            Icon(
                painterResource(id = R.drawable.ic_arrow_circle_white),
                contentDescription = "",
                tint = Color.White
            )
        }
    }
}
