package image

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

/** Java entry points for the remote ad image and its click modifier. */
object AdImage {
    @JvmStatic
    @Composable
    fun render(data: Any?, contentDescription: String?, modifier: Modifier = Modifier, contentScale: ContentScale = ContentScale.Fit) =
        app.comics.ui.AdImage(data, contentDescription, modifier, contentScale)

    @JvmStatic
    fun clickable(modifier: Modifier, onClick: () -> Unit): Modifier = modifier.clickable(onClick = onClick)

    /** The ad's fixed height in dp (Java can't call Modifier.height, whose Dp name is mangled). */
    @JvmStatic
    fun height(modifier: Modifier, heightDp: Int): Modifier = modifier.height(heightDp.dp)
}
