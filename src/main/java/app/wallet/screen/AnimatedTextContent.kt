/*
 * Draws a given string as bold 16sp text at 80% content alpha, shaped as a content lambda for
 * animated content.
 */
package app.wallet.screen

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.theme.AlphaColors.contentAlpha as alphaContentColor

/**
 * The AnimatedContentScope receiver lets this be passed straight in as AnimatedContent content.
 */
internal val AnimatedTextContent: @Composable AnimatedContentScope.(String) -> Unit = { text ->
    Text(
        text = text,
        modifier = Modifier,
        color = alphaContentColor(0.8f),
        fontSize = 16.sp,
        fontWeight = FontWeight.Bold
    )
}
