/*
 * Supplies the skip label shown inside the countdown's AnimatedVisibility: a 1dp vertical divider
 * followed by the bold skip-splash string, laid out in one row.
 */
package splash

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

import com.toonink.funcomics.R

object SplashSkipContent {

    /**
     * IntrinsicSize.Max gives the row a fixed height equal to its tallest child, the text. This
     * gives the divider's fillMaxHeight a bounded height to fill rather than stretching to
     * whatever the parent allows.
     */
    val content: @Composable AnimatedVisibilityScope.() -> Unit = {
        val height = Modifier.height(IntrinsicSize.Max)
        Row(
            modifier = height,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Thin vertical divider in the current content colour
            val padding = Modifier.padding(horizontal = 8.dp)
            // Padding is applied before width, so the divider takes 8 + 1 + 8 = 17dp of row width,
            // while only the inner 1dp receives the background.
            val width = padding.width(1.dp)
            val fillMaxHeight = width.fillMaxHeight(1.0f)
            // Reading the ambient content colour lets the divider follow whatever colour surrounds
            // the skip label.
            val contentColor = LocalContentColor.current
            Spacer(fillMaxHeight.background(color = contentColor, shape = RectangleShape))
            val skipText = stringResource(
                id = R.string.skip_splash_screen
            )
            Text(
                text = skipText,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default
            )
        }
    }
}
