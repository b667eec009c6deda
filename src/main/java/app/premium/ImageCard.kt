/*
 * Draws a tappable image card: a rounded, faintly tinted and bordered Surface holding an image at
 * the given aspect ratio, with a single-line white title under it. The image is loaded through a
 * Coil ImageRequest built from imageData. The Column and the Surface share one interaction source
 * and both call the same onClick, so either area triggers it.
 */
package app.premium

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AlphaColors

@Composable @OptIn(ExperimentalMaterialApi::class)
fun ImageCard(modifier: Modifier, aspectRatio: Float, imageData: String, title: String, onClick: () -> Unit) {
    // Remembered so the same interaction source survives recomposition and is shared by the
    // Column's clickable and the Surface.
    val interactionSource = remember {
        MutableInteractionSource()
    }
    val context = LocalContext.current
    // Keyed on imageData, so the request is rebuilt only when the image data changes and reused
    // across other recompositions. It has crossfade and disk caching turned on.
    val imageRequest = remember(imageData) {
        coil.request.ImageRequest.Builder(context).apply {
            data(imageData)
            crossfade(true)
            diskCachePolicy(coil.request.CachePolicy.ENABLED)
        }.build()
    }
    // With indication set to null, taps on the Column, including the title area, show no ripple
    // but still call onClick.
    Column(modifier = modifier
        .fillMaxWidth()
        .padding(bottom = 4.dp)
        .clickable(
            indication = null, interactionSource = interactionSource, onClick = onClick
        ), verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.Start
    ) {
        // The Surface has its own onClick, so the image area is clickable through it as well.
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = AlphaColors.alphaColor(0.05f),
            border = BorderStroke(width = 0.5.dp, color = MaterialTheme.colors.secondary.copy(alpha = 0.1f)),
            onClick = onClick,
            interactionSource = interactionSource,
        ) {
            // Built from the aspect ratio and the remembered request, then invoked directly with
            // the current composer.
            AspectRatioImage(
                aspectRatio, imageRequest
            ).invoke(currentComposer, 0)
        }

        // The title is cut to one line with an ellipsis, and its line height equals its font size.
        Text(
            text = title, modifier = Modifier.fillMaxWidth(), color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Medium, overflow = TextOverflow.Ellipsis, maxLines = 1, lineHeight = 12.sp
        )
    }
}
