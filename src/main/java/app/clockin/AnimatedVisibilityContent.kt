/*
 * Two AnimatedVisibility content lambdas, Celebrating and Ready, which both render ClockInOverlay
 * with no arguments and so look the same.
 */
package app.clockin

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable

object AnimatedVisibilityContent {
    val Celebrating: @Composable AnimatedVisibilityScope.() -> Unit = {
        ClockInOverlay()
    }

    val Ready: @Composable AnimatedVisibilityScope.() -> Unit = {
        ClockInOverlay()
    }
}
