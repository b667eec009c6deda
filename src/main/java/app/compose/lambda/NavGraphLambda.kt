/*
 * Keeps shared lambdas as top-level values, so each is created once and can be passed wherever
 * Compose, Navigation, Koin or the toast helper expects a function. MainScreen's NavHost uses the
 * zero-length transitions and tab2ChapterList, and the bottom bar's taps use singleTopNavigation.
 * The rest are draw, graphics-layer, content-transform, callback, toast and arithmetic helpers.
 */
package app.compose.lambda

import ui.toast.ToastMessage
import ui.toast.ToastStyle
import ui.toast.ToastUtil.show as showToast
import app.logging.AnalyticsTracker as AnalyticsManager
import app.logging.EventTracker
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.compose.composable
import com.mellato.comics.common.model.ComicData
import com.mellato.comics.common.model.NavigationItem
import com.mellato.comics.common.model.SubscriptionData
import com.britevo.comics.model.po.PagePo
import util.ActivityTracker as AppContext
import org.koin.core.module.Module
import com.wyjson.router.GoRouter as RouterHolder
import com.wyjson.router.navigate as openPage

/**
 * A 0 ms tween makes the fade instant, so tab content swaps with no visible animation;
 * defaultExitTransition does the same for the outgoing screen.
 */
internal val defaultEnterTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> EnterTransition = {
    fadeIn(animationSpec = tween(durationMillis = 0))
}

internal val defaultExitTransition: AnimatedContentTransitionScope<NavBackStackEntry>.() -> ExitTransition = {
    fadeOut(animationSpec = tween(durationMillis = 0))
}

/**
 * Discover renders settingsScreen, Genres aboutScreen, BookShelf libraryScreen, Mine profileScreen
 * and Premium darkThemeScreen. Any route given to MainScreen as requestPushNav must be one of
 * these five.
 */
internal val tab2ChapterList: NavGraphBuilder.() -> Unit = {
    composable(NavigationItem.Discover.route, content = settingsScreen)
    composable(NavigationItem.Genres.route, content = aboutScreen)
    composable(NavigationItem.BookShelf.route, content = libraryScreen)
    composable(NavigationItem.Mine.route, content = profileScreen)
    composable(NavigationItem.Premium.route, content = darkThemeScreen)
}

/**
 * launchSingleTop skips pushing a route that is already on top, and restoreState asks Navigation
 * to bring back state saved earlier for the target. When Discover is on the back stack, popUpTo
 * with inclusive pops Discover and everything above it before the new route is pushed.
 */
internal val singleTopNavigation: NavOptionsBuilder.() -> Unit = {
    // 确保相同路由不会重复创建实例
    launchSingleTop = true
    restoreState = true

    popUpTo(NavigationItem.Discover.route) {
        inclusive = true
    }
}

/**
 * Draws the tint over the full bounds first and the content second, so the tint stays beneath the
 * bar's own drawing.
 */
internal val bottomNavShadow: ContentDrawScope.() -> Unit = {
    drawRect(color = Color(0x0C661323))
    drawContent()
}

internal val coverAnimation: GraphicsLayerScope.() -> Unit = {
    alpha = 0.8f
}

// 以顶部中点为原点放大
internal val topCenterZoom: GraphicsLayerScope.() -> Unit = {
    transformOrigin = TransformOrigin(0.5f, 0f)
    scaleX = 1.4f
    scaleY = 1.4f
}

/**
 * No-op handlers for places that require a callback but need no action.
 */
internal val noOpIntCallback: (Int) -> Unit = {}

internal val noOpStringCallback: (String) -> Unit = {}

internal val noOpSubscriptionCallback: (SubscriptionData) -> Unit = {}

internal val noOpComicCallback: (ComicData) -> Unit = {}

/**
 * Adds 16.dp to the receiver: for example 8.dp.cardPadding() gives 24.dp. cardPadding2 computes
 * the same value.
 */
internal val cardPadding: Dp.() -> Dp = { this + 16.dp }

internal val cardPadding2: Dp.() -> Dp = { this + 16.dp }

/**
 * single keeps one AnalyticsTracker for each Koin container, and get() resolves both of its
 * constructor arguments from that same container.
 */
internal val analyticsModule: Module.() -> Unit = {
    single { AnalyticsManager(get(), get()) }
}

/**
 * Resolves the resource id to text through the context from ActivityTracker, then shows the toast
 * for 3000 ms.
 */
internal val showToastRes: (Int) -> Unit = { resId ->
    val toast = ToastMessage()
    toast.style = ToastStyle(5)
    toast.duration = 3000
    toast.text = AppContext.getContext().getString(resId)
    showToast(toast)
}

/**
 * Same toast as showToastRes, but it takes the text directly instead of a resource id.
 */
internal val showToastText: (String) -> Unit = {
    val toast = ToastMessage()
    toast.style = ToastStyle(5)
    toast.duration = 3000
    toast.text = it ?: ""
    showToast(toast)
}

/**
 * The new content slides up from a full height below while the old content slides out upward, and
 * both fade. With a height of 800 px, the new content starts at y=800 and the old content ends at
 * y=-800.
 */
internal val bottomEnterAnimation: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
    // 从下方进入
    (slideInVertically { it } + fadeIn()) togetherWith (slideOutVertically { -it } + fadeOut())
}

/**
 * A plain crossfade; chapterProgressFlow and chapterListPrevChapter2 build the same transform.
 */
internal val scrollStateUpdate: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
    fadeIn() togetherWith fadeOut()
}

internal val chapterProgressFlow: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
    fadeIn() togetherWith fadeOut()
}

/**
 * Pairs the page index with the chapter index, in that order.
 */
internal val readerChapterSwitch2: (PagePo) -> Pair<Int?, Int?> = { it.pageIdx to it.chapterIdx }

/**
 * Returns the page's concrete runtime class.
 */
internal val chapterLoadingStatus: (PagePo) -> Class<out PagePo> = { it.javaClass }

/**
 * Draws 1 dp white lines at 60% opacity along the top and bottom edges. Each stroke is centred on
 * its edge, so half of each line falls outside the drawing bounds.
 */
internal val chapterListPrevChapter: DrawScope.() -> Unit = {
    // 上
    drawLine(
        color = Color.White.copy(alpha = 0.6f),
        start = Offset(0f, 0f),
        end = Offset(size.width, 0f),
        strokeWidth = 1.dp.toPx()
    )

    // 下
    drawLine(
        color = Color.White.copy(alpha = 0.6f),
        start = Offset(0f, size.height),
        end = Offset(size.width, size.height),
        strokeWidth = 1.dp.toPx()
    )
}

internal val chapterListPrevChapter2: AnimatedContentTransitionScope<*>.() -> ContentTransform = {
    fadeIn() togetherWith fadeOut()
}

/**
 * dp16ft and negateOffset both negate their input, so 12 becomes -12.
 */
internal val dp16ft: (Int) -> Int = { -it }

internal val negateOffset: (Int) -> Int = { -it }

/**
 * Reports the click event first, passing the countdown text through the type lambda, and then
 * opens the premium page route through the router.
 */
internal val trackCallback: (String) -> Unit = { countdown ->
    EventTracker.reportEvent(
        eventName = "reader_float_special_pack_countdown_click",
        type = { countdown }
    )
    RouterHolder.router.openPage("/pages/premium", null)
}

/**
 * Divides by three, so 300f gives 100f.
 */
internal val thirdOf: (Float) -> Float = { it / 3 }
