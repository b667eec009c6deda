package profile

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import app.comics.UserViewModel
import app.reward.ProfileComposables
import app.ui5.AboutUsItem
import app.ui5.SettingsCard
import app.ui5.SettingsItemContent
import com.britevo.comics.viewmodel.UserState
import com.toonink.funcomics.R
import android.content.Intent
import androidx.compose.ui.platform.LocalContext
import com.britevo.comics.activity.SettingActivity
import com.wyjson.router.GoRouter
import com.wyjson.router.navigate
import org.koin.compose.koinInject

/**
 * The Mine tab: the signed-in user's avatar, name and VIP badge from the user state, the wallet
 * (coin balance), rewards, settings (the cache size with its clear dialog) and feedback entries,
 * and About us.
 */
@Composable
fun ProfileScreenRoot(userViewModel: UserViewModel = koinInject()) {
    val user = userViewModel.getStateFlow().collectAsState().value as UserState
    LazyColumn(Modifier.fillMaxSize()) {
        item {
            ProfileComposables.ProfileHeader(
                user.userInfo?.userAvatar,
                60f,
                user.userInfo?.userName ?: "unknown",
                user.isPurchasedVIP()
            )
        }
        item(content = SettingsItemContent.PersonalSettings)
        item {
            SettingsCard(Modifier.clickable { GoRouter.navigate("/pages/wallet", null) }, stringResource(R.string.my_wallet)) {
                Text((user.userInfo?.coins ?: 0).toString())
            }
        }
        item {
            SettingsCard(Modifier.clickable { GoRouter.navigate("/pages/task", null) }, stringResource(R.string.task_reward))
        }
        // The cache size and its clear dialog are the settings page's own list (SettingActivity).
        item {
            val context = LocalContext.current
            SettingsCard(Modifier.clickable { context.startActivity(Intent(context, SettingActivity::class.java)) }, stringResource(R.string.settings))
        }
        item(content = SettingsItemContent.OtherSettings)
        item {
            SettingsCard(Modifier.clickable { GoRouter.navigate("/pages/feedback", null) }, stringResource(R.string.feedback))
        }
        item(content = AboutUsItem.content)
    }
}
