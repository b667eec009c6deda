/*
 * Draws the splash countdown label: the remaining seconds from a MutableIntState, followed by a
 * skip label that animates in and out. The count is read during composition, so each write to
 * countState recomposes the label. The skip label's visibility is asked of isVisibleProvider again
 * on every composition rather than stored.
 */
package splash

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

class CountdownButton(
    private val countState: MutableIntState,
    private val isVisibleProvider: () -> Boolean
) {
    val content: @Composable RowScope.() -> Unit = {
        val modifier = Modifier
            .height(IntrinsicSize.Max)
            .padding(horizontal = 8.dp, vertical = 4.dp)
        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // A count of 3 renders as "3s".
            val countText = countState.intValue.toString() + "s"
            Text(
                text = countText,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default
            )
            // Shows the skip label only while isVisibleProvider returns true. When it turns false,
            // the label animates out rather than vanishing at once.
            AnimatedVisibility(
                visible = isVisibleProvider(),
                content = SplashSkipContent.content
            )
        }
    }
}
