/*
 * Draws a refresh icon that spins endlessly at a constant speed inside a fixed 100 dp column. An
 * infinite transition drives a rotation angle, which is applied to the icon through a graphics
 * layer.
 */
package app.dialog

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.sharp.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.unit.dp

object SpinningRefreshIcon {
    @Composable
    operator fun invoke() {
        // 所有子元素都相对于父容器居中排列
        androidx.compose.foundation.layout.Column(
            modifier = Modifier.size(100.dp),
            verticalArrangement = Arrangement.spacedBy(10.dp),
            horizontalAlignment = Alignment.CenterHorizontally){
            // Remembered, so the animation keeps its progress across recompositions instead of
            // restarting.
            val infiniteTransition = rememberInfiniteTransition(label = "")
            // Linear easing over 2000 ms gives one full turn every two seconds, about 180 degrees
            // per second; at 500 ms the angle is 90. Restart jumps from 360 back to 0, which looks
            // identical, so the spin appears seamless.
            val rotation by infiniteTransition.animateFloat(
                initialValue = 0f,
                targetValue = 360f,
                animationSpec = infiniteRepeatable(
                    animation = tween(2000, easing = LinearEasing),
                    repeatMode = RepeatMode.Restart
                ), label = ""
            )

            Icon(
                imageVector = Icons.Sharp.Refresh,
                contentDescription = "",
                modifier = Modifier
                    .size(48.dp)
                    .graphicsLayer {
                        // Reading the angle inside the layer block means each frame only updates
                        // the layer, without recomposing the icon.
                        this.rotationZ = rotation
                    },
                tint = MaterialTheme.colors.onSurface
            )
        }
    }
}
