/*
 * Bundles many small UI callbacks into one function object: kind picks the branch, and first and
 * second are cast to whatever that branch needs, so a wrong argument type throws
 * ClassCastException when the object is invoked. Branches navigate through the router, start
 * activities or the download service, log analytics events, update Compose state or launch
 * coroutines in view-model scopes. Most return Unit, but kinds 0, 15, 16, 17, 19 and 20 return a
 * computed value. Any kind outside 0 to 20 runs the banner-click branch.
 */
package actions

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.mellato.comics.common.model.HomeSwipe
import com.mellato.comics.common.model.NavigationItem
import com.mellato.comics.common.model.home.MModule
import com.britevo.comics.model.dto.config.NoticeModel
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.ComicsPo
import com.britevo.comics.model.po.PagePo
import com.britevo.comics.services.DownloadPageService
import app.logging.EventTracker as EventLogger
import com.android.billingclient.api.ProductDetails as PurchaseItem
import app.ui.LambdaDispatcher
import app.purchase.AnalyticsPayloadLambda
import app.comics.detail.ComicFieldGetter
import app.pelnefen.DialogDismissAction
import app.pelnefen.HomeVipDialog
import app.pelnefen.StateReader as SelectedItemParams
import kotlin.ranges.rangeTo
import kotlin.text.contains
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import com.wyjson.router.Navigator as UrlRouter
import kotlin.collections.sortedWith
import app.state.LockHolder
import app.prefs.CounterPrefs
import app.reader.ChapterComparator
import app.reader.ReaderVmLambda
import com.wyjson.router.Card as RouteBuilder
import com.wyjson.router.GoRouter as RouterHolder
import com.wyjson.router.GoRouter as Routes
import app.userdata.UserJsonLogger
import app.userdata.ValueStateFlow
import ti.CoroutineLauncher
import ui.toast.ToastMessage
import ui.toast.ToastStyle
import ui.toast.ToastUtil
import app.eventlog.logReadEvent
import app.dialog.LoadingState
import util.ActivityTracker
import config.AppConfig
import app.util.PreferenceStore
import app.comics.clockInCoroutine
import app.comics.ComicDetailViewModel3
import app.comics.PurchaseViewModel2
import app.comics.QuotaFetchJob
import app.comics.ComicDetailViewModel2 as ReaderViewModel2
import app.comics.UnlockChapterJob

class SwitchLambda(private val kind : Int, private val first: Any?, private val second: Any?) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        // Tries the owner itself as an Activity, then a Fragment's host activity, then the
        // context, and finally the tracked top activity; requireActivity throws if the fragment is
        // not attached.
        0 -> {
            val owner = first as LifecycleOwner
            val context = second as Context
            (owner as? Activity ?:
            (owner as? Fragment)?.requireActivity() ?:
            (context as? Activity) ?:
            ActivityTracker.topActivity())
        }
        1 -> {
            val state = first as State<NoticeModel?>
            val context = second as Context
            // state 不为空且有跳转链接时打开
            state.value?.jumpUrl?.let {
                // The match is case-sensitive, so a URL containing "/Pages/" is opened as an
                // external link rather than routed.
                if (it.contains("/pages/", false)) {
                    // 站内页面走路由
                    UrlRouter.open(RouterHolder.instance, it, null)
                } else {
                    val intent = Intent(Intent.ACTION_VIEW, Uri.parse(it))
                    // The new-task flag lets the view intent start even when context is not an
                    // Activity.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    context.startActivity(intent)
                }
            }
            Unit
        }
        2 -> {
            val state = first as MutableState<String>
            val value = second as String
            state.value = value
            Unit
        }
        3 -> {
            val dialog = first as HomeVipDialog
            val loading = second as LoadingState
            val viewModel = dialog.viewModel
            // DialogDismissAction(loading, 1) is handed to clockInCoroutine as its completion
            // argument, and because the work is launched, this branch returns before the clock-in
            // finishes.
            val onFinished = DialogDismissAction(loading, 1)
            viewModel.viewModelScope.launch { clockInCoroutine(viewModel, true, onFinished) }
            Unit
        }
        4 -> {
            val vm = first as PurchaseViewModel2
            val selected = second as MutableState<PurchaseItem?>
            // Without a selection, only a three-second toast is shown; the click event is logged
            // only when a product is chosen.
            if (selected.value != null) {
                EventLogger.log("home_float_special_pack_item_click", null, null, null, null, null, null, null, null, null, null, SelectedItemParams(1, selected), null, null, null, null)
                val product = selected.value!!
                vm.onProductClicked(product)
            } else {
                val message = ToastMessage()
                message.style = ToastStyle(5)
                message.duration = 3000
                message.text = "Please select a product first"
                ToastUtil.show(message)
            }
            Unit
        }
        5 -> {
            val launcher = first as ManagedActivityResultLauncher<Intent, *>
            val client = second as GoogleSignInClient
            // Starts the Google sign-in flow, and the result comes back through the launcher's
            // registered callback.
            launcher.launch(client.signInIntent)
            Unit
        }
        6 -> {
            val vm = first as ReaderViewModel2
            val quotaViewModel = vm.userVM
            // The two coroutines launched here run independently, so the quota fetch and the
            // chapter unlock may finish in either order.
            quotaViewModel.viewModelScope.launch { QuotaFetchJob(quotaViewModel).run() }
            val adCount = CounterPrefs.watchAdsInReaderCounterItem
            // A missing counter value counts as 0, so null becomes 1 and 2 becomes 3.
            adCount.value = ((adCount.value as Int?) ?: 0) + 1
            val chapter = second as ChapterPo
            vm.viewModelScope.launch { UnlockChapterJob(vm, "advt", chapter).invoke() }
            Unit
        }
        7 -> {
            val listener = first as (NavigationItem) -> Unit
            val navItem = second as NavigationItem
            listener(navItem)
            Unit
        }
        8 -> {
            val comicId = first as String
            val comic = second as ComicsPo?
            logReadEvent("bookinfo_download_click", bookId = AnalyticsPayloadLambda(comicId, 4), bookName = ComicFieldGetter(comic, 8))
            // If comic is null, the download route still opens, but with a null title extra.
            val request = Routes.build("/pages/comics/download")
            val extras = request.extras
            extras.putString("mangaId", comicId)
            extras.putString("title", comic?.name)
            RouteBuilder.navigate(request, null)
            Unit
        }
        9 -> {
            val onClick = first as LambdaDispatcher
            val manga = second as ComicsPo
            onClick(manga)
            Unit
        }
        10 -> {
            // Only second is read for this kind, and first is ignored.
            val mangaId = second as String
            val ctx = ActivityTracker.application()
            val intent = Intent(ctx, DownloadPageService::class.java).apply {
                action = "ACTION_PAUSE"
                putExtra("mangaId", mangaId)
            }
            // When AppConfig reports restricted, no pause request is sent. Otherwise, API 26 and
            // later use startForegroundService, which does not exist on earlier versions.
            if (!AppConfig.instance.isRestricted) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    ctx.startForegroundService(intent)
                } else {
                    ctx.startService(intent)
                }
            }
            Unit
        }
        11 -> {
            val filtered = first as MutableState<List<Any?>>
            val loadingState = second as LoadingState
            // The loading indicator is shown only when the filtered list has items.
            if (filtered.value.isEmpty()) {
                Unit
            } else {
                loadingState.show()
                Unit
            }
        }
        12 -> {
            val refreshing = first as MutableState<Boolean>
            val filtered = second as MutableState<Any?>
            refreshing.value = false
            filtered.value = emptyList<Any?>()
            Unit
        }
        13 -> {
            val retry = first as () -> Unit
            val loadingState = second as LoadingState
            // retry runs synchronously before the loading state is hidden, so if retry throws,
            // hide is skipped.
            retry()
            loadingState.hide()
            Unit
        }
        14 -> {
            val categoryId = first as String
            val module = second as MModule
            val request = Routes.build("/pages/comics/list")
            val extras = request.extras
            extras.putString("zoneId", categoryId)
            extras.putString("modId", module.modId)
            // The module's book list travels with the route alongside the zone id, module id and
            // title extras.
            request.withList(module.books)
            extras.putString("title", module.modName)
            RouteBuilder.navigate(request, null)
            Unit
        }
        15 -> {
            // Returns the chapter list unchanged, or a one-item list holding message when the list
            // is empty.
            val vm = first as ComicDetailViewModel3
            val message = second as String
            (vm.chapters.value as List<Any?>).ifEmpty { listOf(message) }
        }
        16 -> {
            val index = second as MutableIntState
            // index.intValue must be a valid position in the list, or an IndexOutOfBoundsException
            // is thrown.
            val paywallParts = (first as List<Pair<String, String>>)[index.intValue]
            // The first part is styled white and the second blue, and both are joined into one
            // annotated string.
            buildAnnotatedString {
                withStyle(SpanStyle(Color.White)) {
                    append(paywallParts.first)
                }
                withStyle(SpanStyle(Color.Blue)) {
                    append(paywallParts.second)
                }
            }
        }
        17 -> {
            val pages = first as MutableState<List<PagePo>>
            val currentChapter = second as MutableIntState
            // Builds a float range over the pageIdx values of pages in the current chapter. For
            // example, pages 3, 5 and 9 give 3f..9f, and no matching pages give 0f..0f.
            val chapterPages = pages.value.filter { it.chapterIdx == currentChapter.intValue }
            val start = (chapterPages.minOfOrNull { it.pageIdx } ?: 0).toFloat()
            val end = (chapterPages.maxOfOrNull { it.pageIdx } ?: 0).toFloat()
            start..end
        }
        18 -> {
            val readerVM = second as ReaderViewModel2
            // The event is logged before first is invoked, with the book id and name taken from
            // the reader view model.
            logReadEvent("read_chapter_click", bookId = ReaderVmLambda(readerVM, 4), bookName = ReaderVmLambda(readerVM, 5))
            (first as () -> Unit).invoke()
            Unit
        }
        19 -> {
            // Sorts with ChapterComparator(1) when sortDescending is true and ChapterComparator(0)
            // otherwise; a null chapter list yields an empty list.
            val sortDescending = first as MutableState<Boolean>
            val chapters = second as List<Any?>?
            val sorted = if (sortDescending.value) {
                chapters?.let { it.sortedWith(ChapterComparator(1)) }
            } else {
                chapters?.let { it.sortedWith(ChapterComparator(0)) }
            }
            sorted ?: emptyList<Any?>()
        }
        20 -> {
            var loginLogic = second
            val loginViewModel = first as LockHolder?
            if (loginViewModel != null) {
                // A non-null holder requires a non-null second, which serves as the default state
                // and whose runtime class selects the parser adapter.
                val defaultState = loginLogic!!
                val data = PreferenceStore.get("").getString("UserVM")
                // 读取本地缓存的用户状态，解析失败时沿用默认值
                val parsed = runCatching {
                    // runCatching catches any exception from parsing, and a null parse result also
                    // keeps the default.
                    loginViewModel.jsonParser.value.adapter(defaultState.javaClass).fromJson(data)
                }.getOrNull()
                if (parsed != null) {
                    loginLogic = parsed
                }
            }
            // Without a holder, second is used unparsed. Either way, the result wraps a state flow
            // in ValueStateFlow with a UserJsonLogger.
            val flow = MutableStateFlow(loginLogic)
            ValueStateFlow(flow, UserJsonLogger(loginViewModel, null))
        }
        else -> {
            val banner = second as HomeSwipe
            // The banner's mangaId is supplied through a lambda, and the event is logged before
            // the callback receives the banner.
            EventLogger.log("home_banner_click", null, { banner.mangaId }, null, null, null, null, null, null, null, null, null, null, null, null, null)
            val onBannerClick = first as (HomeSwipe) -> Unit
            onBannerClick(banner)
            Unit
        }
    }
}
