/*
 * Renders a Coil subcompose image slot, showing the loaded image once loading succeeds and
 * otherwise a centered 50 dp "add picture" placeholder. As an extension on
 * SubcomposeAsyncImageScope it can only run inside a SubcomposeAsyncImage content block, which
 * supplies the painter whose state is checked.
 */
package app.signin.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import coil.compose.AsyncImagePainter
import coil.compose.SubcomposeAsyncImageScope
import coil.compose.SubcomposeAsyncImageContent
import com.toonink.funcomics.R

object AddPictureContent {
    @Composable
    fun SubcomposeAsyncImageScope.Content() {
        val painter: AsyncImagePainter = painter
        // Loading, empty and error states all fall to the placeholder, so a failed load looks the
        // same as having no picture yet.
        if (painter.state is AsyncImagePainter.State.Success) {
            SubcomposeAsyncImageContent()
        } else {
            Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                Image(painterResource(id = R.drawable.pic_add_picture), contentDescription = "Add Picture", modifier = Modifier
                    .size(50.dp))
            }
        }
    }
}
