/*
 * Plays a video ad and sends tracking events for it. onCreate injects the videoUrl extra, sends a
 * TrackUnlockShow event, starts a timeout that closes the page if the playback position stays at
 * zero, and sets the Compose content with an AdActivityAction holder. As a Player.Listener, the
 * activity sets playing on the first isPlaying true and sends TrackUnlockSuccess once on
 * STATE_ENDED through startPlaybackOnce. On a player error it shows a toast, releases the player
 * and finishes. Both end paths set loadStarted, so after either one a later STATE_ENDED sends
 * nothing.
 */
package com.britevo.comics.activity

import ui.toast.ToastMessage
import ui.toast.ToastStyle
import ui.toast.ToastUtil
import android.os.Bundle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.currentComposer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.media3.common.PlaybackException
import androidx.media3.common.Player
import androidx.media3.ui.PlayerView
import ads.AdManager
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.wyjson.router.RouterHelper as ComposeCallbacks
import app.util.AppLog
import u0.Toaster as ComicClickHandler
import app.ui5.AdActivityAction
import app.ui5.AdScreenContent
import ud.setContentExtends

class AdActivity : AppCompatActivity(), Player.Listener {
    /**
     * 视频地址
     */
    @JvmField
    var videoUrl: String? = null

    /**
     * 播放器视图
     */
    var playerView: PlayerView? = null

    /**
     * 播放进度，默认 0
     */
    val playbackPosition = mutableLongStateOf(0L)

    /**
     * 是否已结束处理（已上报或出错），避免重复上报
     */
    val loadStarted = mutableStateOf(false)

    /**
     * 是否已开始播放过视频，默认 false
     */
    val playing = mutableStateOf(false)

    /**
     * 超时时间（毫秒）
     */
    val loadTimeoutMillis = 25_000L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 通过 $$Param 类注入页面参数，并缓存反射结果
        try {
            // Lookup order is the cached Method by class, then the cached Class by name, then
            // Class.forName. Reflection therefore runs only on the first launch of this activity
            // in a process, and later launches call the cached injectCheck directly.
            var method = ComposeCallbacks.injectMethods[AdActivity::class.java]
            if (method == null) {
                val paramClassName = AdActivity::class.java.name + "\$\$Param"
                var paramClass = ComposeCallbacks.paramClasses[paramClassName]
                if (paramClass == null) {
                    paramClass = Class.forName(paramClassName)
                    ComposeCallbacks.paramClasses[paramClassName] = paramClass
                }
                method = paramClass.getDeclaredMethod("injectCheck", AdActivity::class.java)
                method.isAccessible = true
                ComposeCallbacks.injectMethods[AdActivity::class.java] = method
            }
            method.invoke(null, this)
        } catch (e: Exception) {
            // Method.invoke wraps a throw from injectCheck in InvocationTargetException, which
            // usually has no message of its own. The cause's message, the missing key such as
            // videoUrl, is then what gets shown, and the class-name text is the last fallback.
            val message = e.message
                ?: e.cause?.message
                ?: AdActivity::class.java.name + " params inject failed, check log"
            ComicClickHandler.showMessage(message)
            AppLog.e(e)
            this.finish()
            // Returning keeps a finishing activity from building the player, the tracking call and
            // the timeout below.
            return
        }
        enableEdgeToEdge()
        val holder = AdActivityAction(this, 0)
        // 创建播放器视图
        this.playerView = PlayerView(this)
        // injectCheck only proves that the key exists. A key mapped to null leaves videoUrl null,
        // and this line then throws.
        val videoUrl = this.videoUrl
            ?: throw UninitializedPropertyAccessException("lateinit property videoUrl has not been initialized")
        ti.CoroutineLauncher.launch(AdManager.INSTANCE, null, null, ads.TrackUnlockShow(videoUrl, null), 3)
        // 每次回到前台后重新计时，超时仍无播放进度则结束当前页面
        this.lifecycleScope.launch {
            // The block runs each time the activity reaches STARTED and is cancelled when it drops
            // below that state. A trip to the background therefore discards the pending delay, and
            // the 25,000 ms window restarts from zero on return.
            this@AdActivity.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // 重置播放进度
                this@AdActivity.playbackPosition.longValue = 0L
                delay(this@AdActivity.loadTimeoutMillis)
                // A position still at 0 means nothing advanced it during the window. For example,
                // a page resumed at t closes at t + 25,000 ms unless the position has been set in
                // the meantime.
                if (0L == this@AdActivity.playbackPosition.longValue) {
                    // 结束当前页面
                    this@AdActivity.finish()
                }
            }
        }
        this.setContentExtends { AdScreenContent(this, holder)(currentComposer, 0) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // 停止播放
        this.playerView?.player?.stop()
        // 释放当前视图
        this.playerView?.player = null
    }

    override fun onPause() {
        super.onPause()
        // 暂停播放
        this.playerView?.player?.pause()
    }

    override fun onResume() {
        super.onResume()
        // 恢复播放
        this.playerView?.player?.play()
    }

    override fun onIsPlayingChanged(value: Boolean) {
        AppLog.d("onIsPlayingChanged: ${value}")
        // 标记为播放中
        if (value) {
            this.playing.value = true
        }
    }

    override fun onPlaybackStateChanged(state: Int) {
        // 视频播放结束
        if (Player.STATE_ENDED == state) {
            // Reaching the end counts as a success. Repeated ENDED states send the event only
            // once, because of the guard in startPlaybackOnce.
            this.startPlaybackOnce()
        }
    }

    /**
     * Setting loadStarted here makes any later startPlaybackOnce call a no-op, so no success event
     * follows a failed playback.
     */
    override fun onPlayerError(error: PlaybackException) {
        error.printStackTrace()
        // 标记已处理，避免重复上报
        this.loadStarted.value = true
        // 提示加载失败
        ToastMessage().also {
            it.style = ToastStyle(5)
            it.duration = 3000
            it.message = "Video load failed, please try again later"
            ToastUtil.show(it)
        }
        // 释放播放器
        this.playerView?.player?.stop()
        this.playerView?.player = null
        // 结束当前页面
        this.finish()
    }

    /**
     * 仅在首次调用时上报
     */
    fun startPlaybackOnce() {
        // 标记已处理，避免重复上报
        if (!this.loadStarted.value) {
            // The flag is set before tracking, so a second call, such as a repeated STATE_ENDED,
            // returns without sending.
            this.loadStarted.value = true
            val videoUrl = this.videoUrl
                ?: throw UninitializedPropertyAccessException("lateinit property videoUrl has not been initialized")
            ti.CoroutineLauncher.launch(AdManager.INSTANCE, null, null, ads.TrackUnlockSuccess(videoUrl, null), 3)
        }
    }
}
