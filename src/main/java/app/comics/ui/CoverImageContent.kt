/*
 * Returns a composable lambda rather than drawing directly. The lambda shows the given request
 * full-width, cropped to a fixed aspect ratio, so a 340 dp wide slot gets a cover about 180 dp
 * tall.
 */
package app.comics.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale

import coil.compose.AsyncImage

fun CoverImageContent(
    request: coil.request.ImageRequest,
): @Composable () -> Unit = {
    Box(modifier = Modifier.fillMaxWidth()) {
        AsyncImage(
            model = request,
            contentDescription = "",
            contentScale = ContentScale.Crop,
            modifier = Modifier
                .fillMaxWidth()
                .aspectRatio(1.8846154f),
        )
    }
}
