/*
 * Supplies the Compose content for many activities from one class, picking the screen by the
 * integer screen and casting target to the activity that index expects. Activities hand the
 * two-argument invoke their Composer, and it runs the composable invoke. That invoke reads ids,
 * titles and view models from the activity and passes them to that screen's composable. Callbacks
 * are built once per activity or view model with remember, so recomposition reuses them instead of
 * creating new instances.
 */
package app.home

import app.compose.runComposable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.lifecycle.lifecycleScope
import androidx.navigation.compose.rememberNavController
import androidx.compose.ui.Modifier
import com.mellato.comics.common.model.home.MModule
import com.britevo.comics.activity.AuthorActivity
import com.britevo.comics.activity.ChapterDownloadActivity
import com.britevo.comics.activity.ComicsReaderActivity
import com.britevo.comics.activity.DetailActivity
import com.britevo.comics.activity.FeedbackActivity
import com.britevo.comics.activity.FloatLoginActivity
import com.britevo.comics.activity.ListActivity
import com.britevo.comics.activity.MainActivity
import com.britevo.comics.activity.MoreActivity
import com.britevo.comics.activity.SearchActivity
import com.britevo.comics.activity.SettingActivity
import com.britevo.comics.activity.SpecialGoodsDialogActivity
import com.britevo.comics.activity.SpecialGoodsSuccessDialogActivity
import com.britevo.comics.activity.SplashActivity
import com.britevo.comics.activity.WalletActivity
import app.comics.PurchaseViewModel
import app.comics.UserViewModel
import app.ui.ActionRunner
import app.ui5.CacheSizeRow
import app.ui5.ComicsReaderAction
import app.ui5.ListActivityAction
import app.ui5.SpecialGoodsDialogCallback
import app.ui5.SplashCallback
import app.ui5.SplashScreenContent
import app.comic.detail.ComposeHelpers.Companion.ContentSurface
import app.comic.detail.ComposeHelpers.Companion.DetailScreen
import app.ui2.CountdownBanner
import app.ui2.SpecialOfferSheet
import app.signin.ui.ComicsScreens.ComicsScreen
import app.signin.ui.GoogleLoginButton
import app.signin.ui.DialogComponents.showConfirmDialog
import app.compose.lambda.MainNavigation.MainScreen
import unity.bridge.BridgeUtils.showDownloadSettings
import unity.bridge.BridgeUtils.showMangaDownloads
import app.wallet.screen.WalletScreen
import com.facebook.appevents.g
import com.google.common.reflect.v_2
import app.author.AuthorScreen

class ScreenContent(
    val target: Any,
    val screen: Int,
) : Function2<Any?, Any?, Any?> {
    /** The compiled form (composer, changed flags) that activities wrap in a composable lambda. */
    override fun invoke(p1: Any?, p2: Any?): Any? = (p1 as Composer).runComposable { invoke() }

    @Composable
    operator fun invoke(): Any {
        // Every branch casts target with as, so a target whose class doesn't match screen throws
        // ClassCastException, and any index above 14 is treated as the wallet screen.
        return when (screen) {
            // Index 0 composes nothing and only returns the module's modName.
            0 -> (target as MModule).modName
            1 -> { val a = target as AuthorActivity; AuthorScreen(a.authorId, a.authorName, null) }
            // mangaId is unwrapped with !!, so a null id throws NullPointerException, while a null
            // title is shown as an empty string.
            2 -> { val a = target as ChapterDownloadActivity; showMangaDownloads(a.mangaId!!, a.title.orEmpty(), downloadVM = a.viewModel) }
            3 -> { val a = target as ComicsReaderActivity; v_2.b(a.mangaId!!, a.viewModel, null, remember(a) { ComicsReaderAction(a, 1) }::invoke, currentComposer, 0) }
            4 -> { val a = target as DetailActivity; DetailScreen(a.mangaId, detailVM = a.viewModel.value) }
            // Keying on vm keeps the same bound submit reference for as long as the view model
            // instance stays the same.
            5 -> { val a = target as FeedbackActivity; val vm = a.viewModel.value; showConfirmDialog(vm.content, vm.contact, vm.images, vm.uiState, remember(vm) { vm::submit }) }
            6 -> { val a = target as FloatLoginActivity; GoogleLoginButton(onSignedIn = remember(a) { ActionRunner(a, 25) }::invoke) }
            // A null title falls back to "Comics", and each of the six actions, numbered 0 to 5,
            // is remembered against the activity.
            7 -> { val a = target as ListActivity; g.b(a.title ?: "Comics", remember(a) { ListActivityAction(a, 0) }, remember(a) { ListActivityAction(a, 1) }, remember(a) { ListActivityAction(a, 2) }, remember(a) { ListActivityAction(a, 3) }, remember(a) { ListActivityAction(a, 4) }, remember(a) { ListActivityAction(a, 5) }) }
            // The controller is stored on the activity before MainScreen gets it, so the activity
            // and MainScreen share one controller, and the dialogs are composed after the main
            // screen.
            8 -> { val a = target as MainActivity; a.navController = rememberNavController(); MainScreen(a.page, a.navController); a.viewModel.value.RenderDialogs() }
            9 -> { val a = target as MoreActivity; ComicsScreen(a.pageTitle.orEmpty(), null, currentComposer, 0) }
            10 -> { val a = target as SearchActivity; showDownloadSettings(a.keyword.orEmpty()) }
            11 -> { val a = target as SettingActivity; CacheSizeRow(a.lifecycleScope, remember(a) { ActionRunner(a, 27) }::invoke) }
            12 -> { val a = target as SpecialGoodsDialogActivity; SpecialOfferSheet(null, a.viewModel.value, remember(a) { ActionRunner(a, 28) }) }
            // The first lambda builds a new callback with index 0 on each call and casts its
            // result to Long, so any other result type throws.
            13 -> { val a = target as SpecialGoodsSuccessDialogActivity; CountdownBanner(Modifier, remember(a) { { SpecialGoodsDialogCallback(a, 0)() as Long } }, remember(a) { SpecialGoodsDialogCallback(a, 1) }::invoke) }
            14 -> { val a = target as SplashActivity; ContentSurface(remember(a) { SplashCallback(a, 1) }::invoke, remember(a) { SplashCallback(a, 2) }::invoke) { Box { SplashScreenContent(a) } } }
            else -> { WalletActivity::class; val a = target as WalletActivity; WalletScreen(a.walletViewModel.value as PurchaseViewModel, a.balanceViewModel.value as UserViewModel, currentComposer, 0) }
        }
    }
}
