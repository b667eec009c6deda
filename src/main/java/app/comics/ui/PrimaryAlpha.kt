package app.comics.ui

import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** The theme's primary colour at a given alpha. */
@Composable
fun primaryAlpha(alpha: Float): Color = MaterialTheme.colors.primary.copy(alpha = alpha)
