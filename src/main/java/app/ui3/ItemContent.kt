package app.ui3

import androidx.compose.runtime.Composer
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import app.reward.ProfileComposables
import com.britevo.comics.model.dto.UserInfoModel
import app.compose.runComposable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.toonink.funcomics.R

/**
 * A bottom bar shown inside an AnimatedVisibility. Kind 0 is the comic detail page's: the
 * favourite button (its tap, then its state) and read now ([ActionButtonsRow]). Other kinds are
 * the edit mode's: select all, delete the selection, and leave the edit mode. Kind 1 is the profile
 * list's first row instead: the user ([onSelectAll] gives the user info) with avatar, name and,
 * when [onCancel] says VIP, the badge; a tap runs [onDelete].
 */
class ItemContent(
    private val onSelectAll: () -> Any?,
    private val onDelete: () -> Any?,
    private val onCancel: () -> Any?,
    val kind: Int,
) : @Composable (AnimatedVisibilityScope) -> Unit {
    /** Function3.invoke: the Compose compiler leaves it out of a class of a composable type. */
    fun invoke(p1: Any?, composer: Any?, changed: Any?): Any? = (composer as Composer).runComposable { if (kind == 1) ProfileHeader() else invoke(p1 as AnimatedVisibilityScope) }

    @Composable
    private fun ProfileHeader() {
        val user = onSelectAll() as UserInfoModel?
        Box(Modifier.fillMaxWidth().clickable { onDelete() }) {
            ProfileComposables.ProfileHeader(user?.userAvatar, 60f, user?.userName ?: "unknown", onCancel() as Boolean)
        }
    }

    @Composable
    override fun invoke(scope: AnimatedVisibilityScope) {
        if (kind == 0) return ActionButtonsRow({ onSelectAll() }, { onDelete() }, { onCancel() as Boolean })
        Surface(elevation = 8.dp) {
            Row(
                modifier = Modifier.fillMaxWidth().navigationBarsPadding().padding(horizontal = 16.dp, vertical = 4.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                TextButton(onClick = { onSelectAll() }) { Text(stringResource(R.string.select_all)) }
                IconButton(onClick = { onDelete() }) {
                    Icon(Icons.Filled.Delete, contentDescription = null, tint = MaterialTheme.colors.error)
                }
                TextButton(onClick = { onCancel() }) { Text(stringResource(R.string.cancel)) }
            }
        }
    }
}
