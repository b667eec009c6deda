/*
 * Builds the app's main screen as a full-size column: a NavHost fills the upper part, and the tab
 * bar sits at the bottom. The NavHost registers the tab screens through tab2ChapterList and starts
 * at the requested route, or at the Discover tab when none is given. The bar gets the same
 * navController and a navigate callback, so taps and the highlighted tab both go through one
 * controller.
 */
package app.compose.lambda

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import com.mellato.comics.common.model.NavigationItem

/**
 * 主导航组件
 * 包含底部导航栏和主要内容区域
 */
object MainNavigation {
    /**
     * 底部导航项列表
     * 定义应用的主要导航选项
     */
    val navigationItems = listOf(
        NavigationItem.Discover,
        NavigationItem.Genres,
        NavigationItem.Premium,
        NavigationItem.BookShelf,
        NavigationItem.Mine,
    )

    /**
     * requestPushNav becomes the start destination as it is, so it has to match one of the routes
     * that tab2ChapterList registers. The caller must keep navController alive, because the bar
     * reads its back stack to mark the current tab.
     */
    @Composable
    fun MainScreen(
        requestPushNav: String?,
        navController: NavHostController,
    ) {
        // weight(1f) on the NavHost gives it whatever height the bar leaves, which keeps the bar
        // pinned to the bottom of the column.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .background(
                    color = MaterialTheme.colors.background,
                    shape = RectangleShape
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // 主要内容区域
            NavHost(
                modifier = Modifier.fillMaxWidth().weight(1f),
                // 导航控制器
                navController = navController,
                // 起始目标
                startDestination = requestPushNav ?: NavigationItem.Discover.route,
                // 进入动画
                enterTransition = defaultEnterTransition,
                // 退出动画
                exitTransition = defaultExitTransition,
            ) {
                // 注册各个标签页的内容屏幕
                tab2ChapterList()
            }

            // The controller argument is ignored in favour of the captured one, which is the same
            // controller NavigationBarHost passes. Each tap navigates with singleTopNavigation, so a
            // tab already on top isn't pushed again.
            val doNavigate = remember(navController) {
                { item: NavigationItem, _: NavHostController -> navController.navigate(item.route, singleTopNavigation) }
            }

            // 底部导航栏
            NavigationBarHost.NavigationBar(
                modifier = Modifier,
                navigationItems = navigationItems,
                navController = navController,
                doNavigate = doNavigate,
            )
        }
    }
}
