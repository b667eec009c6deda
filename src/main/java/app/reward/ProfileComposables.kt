/*
 * Shows a user's circular avatar, loaded with Coil and optionally topped off by a VIP badge, plus
 * a header stacking that avatar above the user name. ProfileHeader forwards its avatar arguments
 * to AvatarImage, which keeps a remembered image request keyed on URL, size, density and context.
 */
package app.reward

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.ui.comics.HomeLambda
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.toonink.funcomics.R

object ProfileComposables {
    @Composable
    fun AvatarImage(
        avatarUrl: String?,
        avatarSize: Float = 60f,
        showVip: Boolean
    ) {
        val density = LocalDensity.current
        val context = LocalContext.current

        // Rebuilt when its inputs change; the avatar falls back to the default drawable
        val imageRequest = remember(avatarUrl, avatarSize, density, context) {
            val builder = ImageRequest.Builder(context)
            // The request is sized in pixels to the displayed avatar: the default 60dp at density
            // 2.0 gives 120 px.
            builder.size(with(density) { avatarSize.dp.toPx() }.toInt())
            // A null URL loads the default drawable directly instead of a remote image.
            builder.data(avatarUrl ?: R.drawable.ic_avatar_default)
            // The default avatar also appears while loading and after a failed load.
            builder.placeholder(R.drawable.ic_avatar_default)
            builder.error(R.drawable.ic_avatar_default)
            builder.crossfade(true)
            builder.build()
        }

        Column(
            modifier = Modifier,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // Crop fills the square before it is clipped to a circle, and the 2dp surface-colored
            // border rings the edge.
            AsyncImage(
                model = imageRequest,
                contentDescription = "avatar",
                modifier = Modifier
                    .size(avatarSize.dp)
                    .clip(CircleShape)
                    .border(2.dp, MaterialTheme.colors.surface, CircleShape),
                contentScale = ContentScale.Crop
            )

            if (showVip) {
                // FillWidth at 48dp scales the badge height to its aspect ratio; the -12dp y
                // offset pulls it up over the avatar's lower edge.
                Image(
                    modifier = Modifier
                        .width(48.dp)
                        .offset(x = -2.dp, y = -12.dp),
                    painter = painterResource(R.drawable.ic_vip_tips),
                    contentDescription = "",
                    contentScale = ContentScale.FillWidth
                )
            }
        }
    }

    @Composable
    fun ProfileHeader(
        avatarUrl: String?,
        avatarSize: Float,
        userName: String,
        showVip: Boolean
    ) {
        Column(
            Modifier.fillMaxWidth().padding(vertical = 8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            AvatarImage(avatarUrl, avatarSize, showVip)
            // When userName changes, the old and new names animate with the transition from
            // HomeLambda(29); maxLines keeps a long name to one line.
            AnimatedContent(
                targetState = userName,
                modifier = Modifier.fillMaxWidth(),
                transitionSpec = HomeLambda(29),
                label = ""
            ) { name ->
                Text(
                    text = name,
                    maxLines = 1
                )
            }
        }
    }
}
