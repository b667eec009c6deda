package app.reward

import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color

/**
 * Kotlin entry to [GradientButtonKt.GradientButton]: a rounded, clickable startColor-to-endColor
 * gradient with the text on it. The colours are handed on as their packed values.
 */
@Composable
fun GradientButton(modifier: Modifier, text: String, startColor: Color, endColor: Color, onClick: () -> Any?) {
    GradientButtonKt.GradientButton(modifier, text, startColor.value.toLong(), endColor.value.toLong(), onClick, currentComposer, 0)
}
