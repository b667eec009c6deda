/*
 * Content lambda for AnimatedContent that draws each target string as white 48 sp text, one style
 * for every value.
 */
package app.clockin

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.sp

val AnimatedTextContent: @Composable AnimatedContentScope.(String) -> Unit = {
    Text(
        text = it,
        color = Color.White,
        fontSize = 48.sp,
    )
}
