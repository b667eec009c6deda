package app.reward

import androidx.compose.foundation.clickable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color

/*
 * Two pieces of GradientButtonKt.GradientButton (Java) whose Compose calls have JVM names that Java
 * can't call (a hash suffix for their value-class parameters). Colours come as packed Color values
 * (Color.value as a Long).
 */

/** The startColor-to-endColor gradient that fills the button. */
fun gradientBrush(startColor: Long, endColor: Long): Brush =
    Brush.linearGradient(listOf(Color(startColor.toULong()), Color(endColor.toULong())))

/** [modifier] made clickable with [onClick], the platform's default indication and role. */
fun clickableRow(modifier: Modifier, onClick: () -> Any?): Modifier = modifier.clickable { onClick() }
