/*
 * Draws a pill-shaped text button with a solid background colour. The caller's modifier comes
 * first, then the clip, the fill, the click and the inner padding, and the label is centred
 * inside.
 */
package app.comics.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

/** Rounded pill button: [text] in [contentColor] on [backgroundColor]; a click runs [onClick]. */
@Composable
fun GradientButton(
    onClick: () -> Unit,
    backgroundColor: Color,
    contentColor: Color,
    text: String,
    modifier: Modifier = Modifier,
) {
    // clip comes before background and clickable, so the fill and the click ripple stay within the
    // pill. RoundedCornerShape(50) means corners of 50 percent, which is half the height. The
    // padding comes after clickable, so the padded area also takes taps.
    Box(
        modifier = modifier
            .clip(RoundedCornerShape(50))
            .background(backgroundColor)
            .clickable(onClick = onClick)
            .padding(horizontal = 32.dp, vertical = 10.dp),
        contentAlignment = Alignment.Center,
    ) {
        // The label is always 14sp bold, whatever the caller passes.
        Text(text = text, color = contentColor, fontSize = 14.sp, fontWeight = FontWeight.Bold)
    }
}
