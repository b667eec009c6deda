/*
 * Draws an image that fills the bounds set by the caller's modifier, cropped to fit, inside a box
 * that calls onClick when tapped. A circular translucent surface is layered near the bottom
 * centre, and its content comes from ReadButton.content. The Coil request built from the caller's
 * data is handed to AdImage.
 */
package splash

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp

import app.comics.ui.AdImage
import coil.request.DefaultRequestOptions
import coil.request.ImageRequest.Builder as ImageRequestBuilder

@Composable
fun ClickableImageSurface(
    modifier: Modifier,
    contentDescription: String,
    data: Any,
    onClick: () -> Unit
) {
    val context = LocalContext.current
    // Remembered without keys, so the request is built on first composition and the same instance
    // is reused on every recomposition.
    val request = remember {
        ImageRequestBuilder(context).apply {
            data(data)
            defaults(DefaultRequestOptions())
        }.build()
    }

    Box(
        modifier = modifier.clickable(onClick = onClick)
    ) {
        AdImage(
            request = request,
            contentDescription = contentDescription,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // Bottom padding is applied on top of the navigation bar inset, so the circle sits 50dp
        // above the system navigation bar.
        Box(
            modifier = Modifier
                .padding(bottom = 50.dp)
                .navigationBarsPadding()
                .align(Alignment.BottomCenter)
        ) {
            // A dark translucent fill and a light 2dp ring set the circle apart from the image
            // beneath it.
            Surface(
                shape = CircleShape,
                color = Color.Black.copy(alpha = 0.6f),
                border = BorderStroke(2.dp, Color.White.copy(alpha = 0.8f)),
                content = ReadButton.content
            )
        }
    }
}
