package image

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.SubcomposeAsyncImage

/**
 * Image loaded by Coil from [iconId] (a resource id, a url, a uri or a built request); while it
 * can't be shown (failed load) [onFailure] is drawn in its place.
 */
@Composable
fun AppIcon(
    iconId: Any?,
    modifier: Modifier = Modifier,
    contentDescription: String? = null,
    onFailure: @Composable () -> Unit = {},
    contentScale: ContentScale = ContentScale.Fit,
) {
    SubcomposeAsyncImage(
        model = iconId,
        contentDescription = contentDescription,
        modifier = modifier,
        error = { onFailure() },
        contentScale = contentScale,
    )
}
