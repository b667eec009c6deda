/*
 * Shows a comic's cover as a tappable rounded card: a Material Surface gives the shape, shadow and
 * click, and Coil loads the cover into it.
 */
package app.poster

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImage

/**
 * 漫画海报：只显示封面，圆角裁剪，elevation 为阴影高度（dp），点击整张海报回调 onClick。
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ComicPoster(
    modifier: Modifier = Modifier,
    elevation: Float = 0f,
    cover: String,
    name: String,
    onClick: () -> Unit
) {
    // Surface clips its content to the 8dp shape, so the cropped image fills the rounded corners;
    // the poster's size comes only from the caller's modifier.
    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(8.dp),
        elevation = elevation.dp
    ) {
        // The name serves as the content description of the cover.
        AsyncImage(
            model = cover,
            contentDescription = name,
            modifier = Modifier.fillMaxSize(),
            contentScale = ContentScale.Crop
        )
    }
}
