package app.premium

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.reward.ProfileComposables
import com.toonink.funcomics.R

/**
 * The user's row on the premium page: the avatar from caption (with the VIP mark when isEnabled),
 * the name (a placeholder when signed out) and a subtitle line that animates in and out as
 * subtitle switches between null and non-null. The row draws no selection, visibility or click
 * state; those arguments are taken only to keep the call form of the row.
 */
@Composable
fun UserInfoRow(
    modifier: Modifier?,
    name: String?,
    subtitle: String?,
    caption: String?,
    isEnabled: Boolean,
    isSelected: Boolean,
    isVisible: Boolean,
    onClick: (() -> Unit)?,
    onLongClick: (() -> Unit)?,
    onDismiss: (() -> Unit)?,
    onRefresh: (() -> Unit)?,
) {
    // The row fills the width with 16dp horizontal padding, and its items are 10dp apart and
    // centred vertically.
    Row(
        modifier = (modifier ?: Modifier).fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(10.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        ProfileComposables.AvatarImage(avatarUrl = caption, showVip = isEnabled)
        Column(
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.spacedBy(4.dp),
            horizontalAlignment = Alignment.Start
        ) {
            Text(name ?: stringResource(R.string.not_logged_in), color = MaterialTheme.colors.secondary, fontWeight = FontWeight.SemiBold)
            AnimatedVisibility(subtitle != null) {
                Text(subtitle.orEmpty(), color = MaterialTheme.colors.secondary.copy(alpha = 0.6f), fontSize = 12.sp)
            }
        }
    }
}
