package profile

import android.content.Intent
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.platform.LocalContext
import app.actions.AppInfoSupplier
import app.comics.UserViewModel
import app.reward.VipPassScreen
import com.britevo.comics.activity.SettingActivity
import com.britevo.comics.viewmodel.UserState
import com.wyjson.router.GoRouter
import com.wyjson.router.navigate
import org.koin.compose.koinInject

/**
 * The Mine tab: the profile page (VipPassScreen.VipPassContent) on the signed-in user's state: the
 * user's header, the VIP banner with its expiry, the wallet and daily-reward cards, invite
 * friends, entering a friend's invite code, feedback, and settings and about us in the bar.
 */
@Composable
fun ProfileScreenRoot(userViewModel: UserViewModel = koinInject()) {
    val state = userViewModel.getStateFlow().collectAsState()
    val user = { state.value as UserState }
    val context = LocalContext.current
    val openSettings = { context.startActivity(Intent(context, SettingActivity::class.java)) }
    val redeemCode: suspend (String) -> Unit = { userViewModel.activateInviteCode(it) }
    VipPassScreen.VipPassContent(
        { user().userInfo }, openSettings, { user().vipExpiredTime }, null, { user().isPurchasedVIP() }, null, null,
        redeemCode as Function2<*, *, *>, openSettings, null, AppInfoSupplier(1), AppInfoSupplier(0),
        { GoRouter.navigate("/pages/task", null) }, { GoRouter.navigate("/pages/invite", null) },
        { GoRouter.navigate("/pages/feedback", null) }, AppInfoSupplier(25),
        // Defaults: the permanent-pass check, the two extra actions and the secondary action.
        currentComposer, 0, 0, 0x8 or 0x20 or 0x40 or 0x200,
    )
}
