package app.comics.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import coil.compose.AsyncImage

/** Remote image loaded by Coil from a request (or any data Coil accepts). */
@Composable
fun AdImage(
    request: Any?,
    contentDescription: String?,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
) = AsyncImage(model = request, contentDescription = contentDescription, modifier = modifier, contentScale = contentScale)
