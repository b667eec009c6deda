/*
 * Starts loading cached comic data and a lifecycle-bound coroutine before the UI exists. It then
 * installs the splash screen, sets Compose content and attaches SplashPreDrawListener to the root
 * content view. The ComicDataViewModel work runs in viewModelScope, so it ends only when that view
 * model is cleared. SplashActivityCoroutine runs in lifecycleScope and stops when the activity is
 * destroyed.
 */
package com.britevo.comics.activity

import android.os.Bundle
import android.view.View
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.runtime.mutableStateOf
import androidx.core.splashscreen.SplashScreen.Companion.installSplashScreen
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.comics.ComicDataViewModel
import app.comics.LoadCachedComicAction
import app.home.ScreenContent
import kotlin.LazyThreadSafetyMode
import ti.CoroutineLauncher
import app.ui5.SplashActivityCoroutine
import app.ui5.SplashKoinProvider
import app.ui5.SplashPreDrawListener
import ud.ChapterListContent

class SplashActivity : AppCompatActivity() {
    @JvmField val viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SplashKoinProvider(this, 0))
    @JvmField val vipViewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, SplashKoinProvider(this, 1))
    /**
     * Compose state that starts false; it is public, and nothing in this class writes it.
     */
    val isReady = mutableStateOf(false)

    override fun onCreate(bundle: Bundle?) {
        // 启动漫画数据加载
        val comicDataViewModel = viewModel.value as ComicDataViewModel
        CoroutineLauncher.launch(comicDataViewModel.viewModelScope, null, null, LoadCachedComicAction(comicDataViewModel, null), 3)
        CoroutineLauncher.launch(lifecycleScope, null, null, SplashActivityCoroutine(this, null), 3)
        enableEdgeToEdge()
        super.onCreate(bundle)
        installSplashScreen()
        val content = ScreenContent(this, 14)
        ChapterListContent.setAppContent(this, null, { content() }, 3)
        // The !! makes onCreate throw if the root content view is missing. The listener's
        // onPreDraw return value decides whether each frame is drawn.
        val contentView = findViewById<View>(android.R.id.content)!!
        contentView.viewTreeObserver.addOnPreDrawListener(
            SplashPreDrawListener(
                this,
                contentView,
            ),
        )
    }
}
