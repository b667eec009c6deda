/*
 * Returns a composable lambda rather than composing directly, so callers can hold it and invoke it
 * later. The caller's content is laid out first across the whole screen, and then a header row is
 * drawn over it. The header button sends taps through ConditionalAction, which is built from
 * onPrimaryClick and secondaryActionLazy. The button's label comes from CountdownButton, which
 * reads the caller-owned clickCount state along with onPrimaryClick.
 */
package splash

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.ui.promo.ConditionalAction
import com.toonink.funcomics.R
import kotlin.collections.listOf

// Builds the screen body: the given content fills the screen and a gradient header row
// (app icon, app name, action button) is drawn on top of it.
fun StartScreenContent(
    content: @Composable BoxScope.() -> Unit,
    onPrimaryClick: () -> Boolean,
    secondaryActionLazy: () -> Unit,
    clickCount: MutableIntState
): @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxSize()) {
        // Gives content a full-screen BoxScope, and composing it before the Row puts the header
        // above it in drawing order.
        Box(modifier = Modifier.fillMaxSize()) {
            content()
        }

        // Fades from half-opaque black at the top to transparent, darkening the area behind the
        // white header text, and is remembered so the brush is created once.
        val headerGradient = remember {
            Brush.verticalGradient(
                listOf(
                *arrayOf(Color.Black.copy(alpha = 0.5f), Color.Transparent)
                )
            )
        }

        // Background comes before both paddings, so the gradient also covers the 50dp top gap and
        // the side margins.
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(headerGradient)
                .padding(top = 50.dp)
                .padding(horizontal = 20.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.Start
        ) {
            image.AppIcon(
                iconId = R.mipmap.ic_launcher,
                modifier = Modifier
                    .size(50.dp)
                    .clip(RoundedCornerShape(8.dp)),
                contentDescription = null,
                { LauncherIconContent() }
            )
            // Weight takes all the width left between icon and button, so a long app name is cut
            // to one ellipsized line instead of pushing the button off screen.
            Text(
                text = stringResource(R.string.app_name),
                modifier = Modifier.weight(1f, fill = true),
                color = Color.White,
                fontSize = 18.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily.Default,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )

            // Uses the same translucent black and white as the circle in ClickableImageSurface.
            val buttonColors = ButtonDefaults.buttonColors(
                backgroundColor = Color.Black.copy(alpha = 0.6f),
                contentColor = Color.White
            )
            // Keyed on both callbacks, so the ConditionalAction is rebuilt only when either lambda
            // instance changes.
            Button(
                onClick = remember(onPrimaryClick, secondaryActionLazy) {
                    ConditionalAction(onPrimaryClick, secondaryActionLazy, 1)
                },
                shape = CircleShape,
                colors = buttonColors
            ) {
                // Invokes CountdownButton's content with the Button's RowScope as receiver, while
                // the count itself lives in the caller's clickCount.
                CountdownButton(clickCount, onPrimaryClick).content(this)
            }
        }
    }
}
