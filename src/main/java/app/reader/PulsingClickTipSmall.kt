/*
 * Shows the click-tip image with a gentle endless pulse. An infinite transition produces a scale
 * value, and a graphics layer applies it to the image when drawing.
 */
package app.reader

import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import com.toonink.funcomics.R

@Composable
fun PulsingClickTipSmall() {
    val transition = rememberInfiniteTransition(label = "")
    // The scale goes from 1 to 1.1 in 700 ms and back again, so each full cycle lasts 1400 ms and
    // peaks at 10% larger.
    val scale by transition.animateFloat(initialValue = 1f, targetValue = 1.1f, animationSpec = infiniteRepeatable(animation = tween(700), repeatMode = RepeatMode.Reverse), label = "")

    // The image takes 15% of the available width and height. Because the scale is applied in
    // graphicsLayer, the pulse changes only what is drawn and never the measured size.
    Image(painter = painterResource(id = R.drawable.ic_click_tips), contentDescription = null, contentScale = ContentScale.Fit, modifier = Modifier
        .fillMaxSize(0.15f)
        .graphicsLayer { scaleX = scale; scaleY = scale })
}
