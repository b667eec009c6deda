/*
 * Shows a clickable Material card for a VIP item. It builds a Coil image request for the cover
 * from imageData and passes it, with the text fields, to VipItemContent at a fixed 0.75 cover
 * aspect ratio.
 */
package app.comics.ui

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.AnnotatedString
import coil.request.CachePolicy
import coil.request.ImageRequest

/**
 * The opt-in is needed because the Surface overload that takes onClick is experimental in
 * Material.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun VipItemCard(
    modifier: Modifier = Modifier,
    color: Color = MaterialTheme.colors.surface,
    width: Float,
    height: Float = 125f,
    imageData: String,
    title: AnnotatedString,
    subtitle: String?,
    tags: List<String>,
    maxTags: Int = 2,
    genreKeys: List<String> = emptyList(),
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // The request is keyed on imageData, so recompositions reuse it until the URL changes.
    val request = remember(imageData) {
        // Asks Coil for a 400px decode, a crossfade, and in-memory caching.
        ImageRequest.Builder(context)
            .size(400)
            .data(imageData)
            .crossfade(true)
            .memoryCachePolicy(CachePolicy.ENABLED)
            .build()
    }


    Surface(
        onClick = onClick,
        modifier = modifier,
        color = color
    ) {
        // With the default height of 125, the cover is 125dp tall and 125 × 0.75 = 93.75dp wide.
        VipItemContent(height, 0.75f, request, title, subtitle, tags, maxTags)
    }
}
