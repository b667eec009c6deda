/*
 * Composes a single tappable row holding a dimmed label, a small circular avatar and the author
 * name, in that order from start to end. The author and avatar lambdas are read during
 * composition, and a tap anywhere on the row calls onClick.
 */
package app.comics.ui

import androidx.compose.foundation.border
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import actions.rememberImageLoader
import com.toonink.funcomics.R
import app.comics.ui.AdImage
import app.ui5.UiLambda

@Composable
fun AuthorSection(
    modifier: Modifier,
    color: Color = MaterialTheme.colors.onSurface,
    author: () -> String,
    avatar: () -> Any?,
    onClick: () -> Unit
) {
    // Keying pointerInput on onClick restarts the tap detector when a new callback instance
    // arrives, so a tap never reaches an older lambda.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .pointerInput(onClick) {
                detectTapGestures(onTap = { onClick() })
            },
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // The label uses the row color at 60 percent alpha, so with the default onSurface it reads
        // as secondary text.
        Text(
            text = stringResource(R.string.author_tips),
            color = color.copy(alpha = 0.6f),
            fontSize = 12.sp,
            letterSpacing = 0.sp,
            lineHeight = 12.sp
        )

        // The avatar is cropped into a 24dp circle and ringed with a 1dp border at 10 percent
        // alpha of the row color.
        AdImage(
            request = rememberImageLoader(data = avatar(), UiLambda(13) as (coil.request.ImageRequest.Builder) -> coil.request.ImageRequest.Builder),
            contentDescription = null,
            modifier = Modifier
                .size(24.dp)
                .clip(CircleShape)
                .border(1.dp, color.copy(alpha = 0.1f), CircleShape),
            contentScale = ContentScale.Crop,
        )

        // As the last child of the Row, fillMaxWidth takes whatever width the label and avatar
        // leave over.
        Text(
            text = author(),
            modifier = Modifier.fillMaxWidth(),
            color = color,
            fontSize = 12.sp
        )
    }
}
