/*
 * Acts as one function object whose behaviour is picked by the branch number given at
 * construction. In each branch, the argument and the two captured values are cast to the types
 * that branch needs, so a caller must pair each branch number with values of the matching types or
 * invocation fails with a cast error. The branches cover Facebook SDK setup from remote config,
 * link taps, text-length limiting, graphics-layer and layout callbacks, list building, chapter and
 * purchase clicks, and effect setup. Most branches yield Unit; branches 8, 13 and 15 return a
 * disposer object instead.
 */
@file:OptIn(androidx.compose.foundation.ExperimentalFoundationApi::class)

package app.init

import app.eventlog.EventTracker
import app.eventlog.logReadEvent
import android.app.Activity
import android.content.Context
import androidx.compose.foundation.gestures.AnchoredDraggableState
import androidx.compose.foundation.gestures.DraggableAnchors
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableFloatState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.text.AnnotatedString
import androidx.lifecycle.Lifecycle
import androidx.navigation.NavHostController
import com.facebook.FacebookSdk
import com.facebook.ads.AdSettings
import com.facebook.ads.AudienceNetworkAds
import com.facebook.internal.i0_2
import com.mellato.comics.common.model.ComicData
import com.mellato.comics.common.model.NavigationItem
import com.mellato.comics.common.model.ProductData
import com.britevo.comics.model.dto.GlobalConfigRespModel
import com.britevo.comics.model.po.ChapterPo
import app.model.ComicItem
import app.ui.ActionRunner
import app.ui.ProductContentType
import app.dialog.HostComposables
import app.dialog.LoadingState
import app.compose.LifecycleDisposer
import app.comics.detail.ChapterFieldGetter as ChapterEventParam
import app.ui5.ClearCacheItem
import app.ui5.SettingsItemContent
import app.ui5.AboutUsItem
import app.listener.DismissListener
import ui.toast.ToastMessage as ToastConfig
import ui.toast.ToastStyle
import ui.toast.ToastUtil
import app.init.ActivityDisposer
import app.reader.ReaderStateGetter as ReaderEventParam
import app.reader.SwipeAnchorsConfig
import app.reader.DrawerAnchor
import util.ActivityTracker
import app.util.AppLog
import app.comics.ComicDetailViewModel2
import app.comics.LoadComicEvent
import app.comics.InAppPurchaseStates as ProductState
import app.comics.PurchaseViewModel2
import app.comics.RewardAdViewModel

/**
 * 按 branch 分发的多用途回调，capturedA / capturedB 为各分支捕获的参数。
 */
class CallbackDispatcher(private val branch: Int, private val capturedA: Any?, private val capturedB: Any?) : (Any?) -> Any? {
    override fun invoke(p1: Any?): Any? {
        // Any branch number outside 0–15 falls into the else case, which treats the argument as a
        // placement scope.
        when (branch) {
            0 -> {
                p1 as GlobalConfigRespModel
                val context = capturedA as Context
                val initializer = capturedB as FacebookInitializer

                // All three config strings must be present and non-blank; otherwise nothing is set
                // up and only a debug log is written.
                if (p1.fbConfig != null && !p1.fbConfig.appNum.isBlank() && !p1.fbConfig.clientToken.isBlank() && !p1.fbConfig.putKey.isBlank()) {
                    val fbAppId = p1.fbConfig.appNum

                    // 1. 动态注入App ID与Client Token
                    i0_2.k(fbAppId, "applicationId")
                    FacebookSdk.d = fbAppId
                    FacebookSdk.f = p1.fbConfig.clientToken

                    // 2. 初始化Facebook SDK核心
                    FacebookSdk.j(context)

                    // 3. 设置SDK标志位
                    FacebookSdk.t = true

                    // 上报SDK成功初始化事件
                    EventTracker.logEvent("fbsdk_init_success")

                    // 4. 初始化Audience Network Advertising SDK
                    if (AudienceNetworkAds.isInitialized(context)) {
                        // Returning here skips the debugger switch and the Audience Network init,
                        // so the listener is not attached again, but the Facebook core setup and
                        // the success event above have already run.
                        return Unit
                    }

                    // The ad SDK debugger is switched on only in debug mode, and before
                    // initialization starts.
                    if (ActivityTracker.isDebugMode()) {
                        AdSettings.turnOnSDKDebugger(context)
                    }

                    // The initializer passed as capturedB gets the completion callback through its
                    // onInitialized.
                    AudienceNetworkAds.buildInitSettings(context)
                        .withInitListener(initializer)
                        .initialize()
                } else {
                    AppLog.d("获取Facebook配置失败")
                }
            }
            1 -> {
                // p1 is the tapped character offset, and the annotation lookup uses a range that
                // starts and ends at that offset.
                val findAnyUrl = p1 as Int
                val text = capturedA as AnnotatedString
                val onComplete = capturedB as (() -> Unit)

                // 点击位置没有 URL 注解时不处理
                text.getStringAnnotations("URL", findAnyUrl, findAnyUrl).firstOrNull() ?: return Unit
                // The annotation's URL value is not read; any URL annotation at the offset simply
                // triggers onComplete.
                onComplete()
            }
            2 -> {
                p1 as String
                val onValueChange = capturedB as ((String) -> Unit)
                // A null maxLength disables the limit, so the text goes through unchanged.
                val maxLength = capturedA as Int?

                // 双重保险，限制超长内容。
                if (maxLength != null && p1.length > maxLength) {
                    onValueChange(p1.substring(0, maxLength))
                }
                // Both checks test the same, unchanged p1. Over-long input therefore gets the
                // truncated callback plus the toast and never the raw text. For example, maxLength
                // 10 with 12 characters sends the first 10 and shows "Maximum 10 characters" for
                // 3000 ms.
                if (maxLength != null && p1.length > maxLength) {
                    // 超出限制字符时，进行提示
                    val message = "Maximum $maxLength characters"
                    val toast = ToastConfig()
                    toast.style = ToastStyle(5)
                    toast.duration = 3000
                    toast.message = message
                    ToastUtil.show(toast)
                } else {
                    onValueChange(p1)
                }
            }
            3 -> {
                p1 as ComicItem
                val comics = capturedA as List<ComicData>
                val onGenreChange = capturedB as (ComicData) -> Unit
                // Only the first comic with the same mangaId is passed on; with no match the
                // callback is not called.
                comics.firstOrNull { it.mangaId == p1.mangaId }?.also { onGenreChange.invoke(it) }
            }
            4 -> {
                p1 as GraphicsLayerScope
                val scope = p1
                val alphaValue = capturedA as State<Float>
                val scaleValue = capturedB as State<Float>

                scope.alpha = alphaValue.value
                scope.scaleX = scaleValue.value
                // scaleY copies scaleX, so the scale is always uniform on both axes.
                scope.scaleY = scope.scaleX
            }
            5 -> {
                p1 as NavigationItem
                val doNavigate = capturedA as (NavHostController, String) -> Unit
                val navController = capturedB as NavHostController

                // The item's route string goes to the navigate callback together with the captured
                // controller.
                doNavigate(navController, p1.route)
            }
            6 -> {
                p1 as LazyListScope
                val getItems = capturedA as () -> List<NavigationItem>

                // The list is read once per invocation, and that one snapshot backs the count, the
                // content type and every row, so indices stay within range for this build.
                val items = getItems()
                val productList = items

                p1.items(
                    count = productList.size,
                    key = null,
                    contentType = ProductContentType(productList, 2),
                    itemContent = { index ->
                        val product = productList[index]
                        DrawerNavItem(product, capturedB as (Any?) -> Unit)
                    }
                )
            }
            7 -> {
                p1 as ChapterPo
                val readerVM = capturedA as ComicDetailViewModel2
                val onDismiss = capturedB as (() -> Unit)

                // 上报章节列表点击事件
                val nextIdx = p1.chapterIdx
                // The click is logged first; then the chapter index is sent as a load intent with
                // a null second argument, and the dismiss callback runs last.
                logReadEvent(
                    "read_chapterlist_click",
                    bookId = ChapterEventParam(p1, 4),
                    bookName = ReaderEventParam(readerVM, 18),
                    chapterId = ChapterEventParam(p1, 5),
                    chapterName = ChapterEventParam(p1, 6),
                )

                readerVM.sendIntent(LoadComicEvent(nextIdx, null))
                onDismiss()
            }
            8 -> {
                p1 as DisposableEffectScope
                val listState = capturedA as LazyListState
                val listStateRef = capturedB as MutableState<LazyListState>

                // The shared ref is pointed at the current list state when the effect starts. An
                // ActivityDisposer built on the same ref is returned as this branch's result
                // instead of Unit.
                listStateRef.value = listState

                return ActivityDisposer(listStateRef, 0)
            }
            9 -> {
                p1 as Boolean
                val onClickAutoUnlock = capturedA as (() -> Unit)
                val autoUnlock = capturedB as DismissListener

                // The click callback runs before the listener's value is set to the new toggle
                // state.
                onClickAutoUnlock.invoke()
                autoUnlock.value = p1
            }
            10 -> {
                p1 as Float
                val activity = capturedA as Lazy<Activity?>
                val brightness = capturedB as MutableFloatState

                // Lazy.value resolves the activity on first use; if it is null, neither the state
                // nor the window brightness changes.
                val activityLambda = activity.value
                activityLambda?.let { activity ->
                    brightness.floatValue = p1

                    // The window value is cut to 256 steps and clamped. For example, p1 0.5 gives
                    // 127 and then 127/255 ≈ 0.498, p1 1.3 gives 1.0, and a negative p1 gives 0.
                    // The stored state keeps the raw p1.
                    val brightnessInt = (p1 * 255).toInt().coerceIn(0, 255)

                    // Assigning window.attributes back after changing them is what makes the
                    // window apply the new brightness.
                    activity.window.attributes = activity.window.attributes.apply {
                        screenBrightness = brightnessInt / 255f
                    }
                }
            }
            11 -> {
                p1 as LayoutCoordinates
                val align = capturedA as Alignment
                val anchoredDraggableState = capturedB as AnchoredDraggableState<DrawerAnchor>

                // Shifting the width into the high 32 bits and back gives the plain width again,
                // e.g. 300 px becomes 300f below.
                val width = p1.size.width.toLong() shl 32
                // With CenterStart alignment the menu anchor sits on the negative side (e.g.
                // -300f); any other alignment gives +300f.
                val menuWidth = if (align == Alignment.CenterStart) {
                    -(width shr 32).toInt().toFloat()
                } else {
                    (width shr 32).toInt().toFloat()
                }
                val newAnchors = DraggableAnchors(SwipeAnchorsConfig(menuWidth))

                // A NaN offset means the state has no position yet, so the current target value is
                // kept. Otherwise the anchor nearest the offset in the new set is chosen, falling
                // back to the target value when none is found.
                val currentValue = anchoredDraggableState.offset
                val target = if (currentValue.isNaN()) anchoredDraggableState.targetValue else currentValue.let {
                    newAnchors.closestAnchor(it)
                } ?: anchoredDraggableState.targetValue
                // Anchors are only replaced when they differ, so repeated layout passes with the
                // same width leave the state alone.
                if (anchoredDraggableState.anchors != newAnchors) {
                    anchoredDraggableState.updateAnchors(newAnchors, target)
                }
            }
            12 -> {
                p1 as ProductData
                val state = capturedB as MutableState<ProductState>

                // Only the first goods entry whose key's productId equals the product id is used;
                // with no goods map or no match, nothing is logged or bought.
                val productDetailsMap = state.value.goodsDetails?.entries?.firstOrNull { it.key.productId == p1.id }

                productDetailsMap?.also {
                    // 上报点击与加购事件
                    logReadEvent("pay_coins_click", title = ActionRunner(it, 22)::invoke)
                    val price = it.value.price.toString()
                    // The price is sent in its string form under af_revenue, after the click event
                    // and before the purchase starts.
                    EventTracker.logEvent("addCart", "af_revenue" to price)

                    // 发起购买
                    (capturedA as PurchaseViewModel2).onProductClicked(it.key)
                }
            }
            13 -> {
                p1 as DisposableEffectScope
                val lifecycle = capturedB as Lifecycle
                val rewardAdViewModel = capturedA as RewardAdViewModel

                // Rewards are refreshed before the view model is added as a lifecycle observer.
                // The returned LifecycleDisposer holds both the lifecycle and the view model.
                rewardAdViewModel.refreshRewards()
                lifecycle.addObserver(rewardAdViewModel)

                return LifecycleDisposer(lifecycle, rewardAdViewModel, 1)
            }
            14 -> {
                p1 as LazyListScope
                val clearCacheDialog = capturedA as LoadingState
                val keyword = capturedB as String

                // Four items are added in a fixed order; only the cache item uses the captured
                // dialog state and keyword.
                p1.item(content = SettingsItemContent.PersonalSettings)
                p1.item {
                    ClearCacheItem(clearCacheDialog, keyword)(this)
                }
                p1.item(content = SettingsItemContent.OtherSettings)
                p1.item(content = AboutUsItem.content)
            }
            15 -> {
                p1 as DisposableEffectScope
                val activity = capturedA as Activity
                val dialog = capturedB as LoadingState

                val key = activity
                // The dialog state is stored under this activity, replacing any earlier entry for
                // it, and an ActivityDisposer for the same activity is returned.
                HostComposables.activityDialogs[key] = dialog
                return ActivityDisposer(activity, 1)
            }
            else -> {
                // Every branch value not matched above ends up here, so the argument must be a
                // placement scope.
                p1 as Placeable.PlacementScope
                val image = capturedA as Placeable
                val content = capturedB as Placeable

                // Both placeables go at the origin. image uses placeRelative, which mirrors in
                // right-to-left layouts, while content uses place, which does not; content is
                // placed second.
                with(p1) { image.placeRelative(0, 0) }
                with(p1) { content.place(0, 0, 0f) }
            }
        }
        // Branches without their own return end here and yield Unit.
        return Unit
    }
}
