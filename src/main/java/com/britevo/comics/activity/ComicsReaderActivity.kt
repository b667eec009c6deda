/*
 * Opens a reader for one manga at a chosen chapter index. onCreate injects mangaId and
 * chapterIndex, registers the Koin view model as a lifecycle observer, and sends a LoadComicEvent
 * for the chapter. While the page is started, it forwards each systemBar emission to
 * ComicReaderUtil.update together with the window. The window is flagged secure and the content is
 * ScreenContent built with 3 in the dark theme mode. onDestroy unregisters the observer.
 */
package com.britevo.comics.activity

import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableLongState
import androidx.compose.runtime.mutableLongStateOf
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import actions.ThemeMode
import app.comics.ComicDetailViewModel2 as EventTracker
import app.comics.LoadComicEvent
import app.home.ScreenContent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import com.wyjson.router.RouterHelper as ComposeCallbacks
import app.util.AppLog
import u0.Toaster as ComicClickHandler
import ud.setContentExtends

class ComicsReaderActivity : AppCompatActivity() {
    /**
     * 漫画 ID
     */
    @JvmField
    var mangaId: String? = null

    /**
     * 章节索引，默认 -1
     */
    @JvmField
    var chapterIndex: Int = -1
    /**
     * This is captured once, when the activity object is constructed, before onCreate runs.
     */
    val openedAtMillis: MutableLongState = mutableLongStateOf(System.currentTimeMillis())
    /**
     * The lazy delegate reads mangaId only on first access, so the view model must not be touched
     * before injection fills that field. Its first access is addObserver in onCreate.
     */
    val viewModel by viewModel<EventTracker>(parameters = { parametersOf(mangaId) })

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 通过 $$Param 类注入页面参数，并缓存反射结果
        try {
            // This is the cached reflection used by the other activities. On failure the page
            // shows the message, logs it and finishes without building anything.
            var method = ComposeCallbacks.injectMethods[ComicsReaderActivity::class.java]
            if (method == null) {
                val paramClassName = ComicsReaderActivity::class.java.name + "\$\$Param"
                var paramClass = ComposeCallbacks.paramClasses[paramClassName]
                if (paramClass == null) {
                    paramClass = Class.forName(paramClassName)
                    ComposeCallbacks.paramClasses[paramClassName] = paramClass
                }
                method = paramClass.getDeclaredMethod("injectCheck", ComicsReaderActivity::class.java)
                method.isAccessible = true
                ComposeCallbacks.injectMethods[ComicsReaderActivity::class.java] = method
            }
            method.invoke(null, this)
        } catch (e: Exception) {
            val message = e.message
                ?: e.cause?.message
                ?: ComicsReaderActivity::class.java.name + " params inject failed, check log"
            ComicClickHandler.showMessage(message)
            AppLog.e(e)
            this.finish()
            return
        }
        // 让 ViewModel 感知页面生命周期
        this.lifecycle.addObserver(viewModel)
        // 加载指定章节
        this.viewModel.sendIntent(LoadComicEvent(this.chapterIndex, null))
        // 页面可见时同步系统栏状态
        this.lifecycleScope.launch {
            // The collection is launched in the repeatOnLifecycle scope, so it is cancelled when
            // the page stops and started again on each return to STARTED.
            this@ComicsReaderActivity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                this@ComicsReaderActivity.viewModel
                    .systemBar
                    .onEach { ComicReaderUtil.update(window = window, insetsController = it) }
                    .launchIn(this)
            }
        }
        // 禁止截屏和录屏
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_SECURE,
            WindowManager.LayoutParams.FLAG_SECURE,
        )
        this.setContentExtends(themeMode = ThemeMode.DARK) { ScreenContent(this, 3)() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // This pairs with addObserver in onCreate, so the activity lifecycle stops notifying the
        // view model.
        this.lifecycle.removeObserver(viewModel)
    }
}
