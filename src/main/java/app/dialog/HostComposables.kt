package app.dialog

import android.app.Activity
import androidx.annotation.RawRes
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.DialogProperties
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition
import java.util.WeakHashMap
import app.dialog.LoadingState as ComposeContext

    /**
     * Keys are held weakly, so the map alone does not keep an activity alive.
     */
    val hostsByActivity = WeakHashMap<Activity, ComposeContext>()

    /** The [ComposeContext] stored for this activity, or null if none. */
    fun Activity.hostOf(): ComposeContext? = hostsByActivity[this]

    /**
     * Creates a [ComposeContext] for [activity] and provides it to [content] through [hostLocal].
     */
    @Composable
    fun activityHost(activity: Activity, content: @Composable () -> Unit){
        val properties = remember {
            DialogProperties(dismissOnClickOutside = false, usePlatformDefaultWidth = false)
        }
        val anchor = rememberDialogState(properties = properties, content = { with(DialogContent) { invoke(value) } })
        // Registered once per composition; a second host for the same activity overwrites the
        // entry, and leaving composition removes it, after which hostOf returns null.
        DisposableEffect(Unit) {
            hostsByActivity[activity] = anchor
            onDispose { hostsByActivity.remove(activity) }
        }
        CompositionLocalProvider(hostLocal provides anchor, content = content)
    }


    /**
     * Supplies the [ComposeContext] created by [activityHost] to its content.
     */
    val hostLocal = staticCompositionLocalOf<ComposeContext?> { null }

    /**
     * Raw resource of the Lottie animation shown by [loadingIndicator]: the app's loading animation
     * (LoadingProvider variant 1) unless a value is provided above it.
     */
    val loadingSpecLocal = staticCompositionLocalOf { LoadingProvider(1).invoke() as Int }

    @Composable
    fun loadingIndicator(message: String = "Loading...", @RawRes lottieRes: Int = loadingSpecLocal.current){
        val composition by rememberLottieComposition(LottieCompositionSpec.RawRes(lottieRes))
        val progress by animateLottieCompositionAsState(
            composition = composition,
            iterations = Int.MAX_VALUE
        )
        // Width is 60% of the available width and height matches it, e.g. 400dp available gives
        // 240x240dp.
        LottieAnimation(
            composition = composition,
            progress = { progress },
            modifier = Modifier.fillMaxWidth(0.6f).aspectRatio(1f)
        )
    }

/** The host helpers above in the form their callers use: HostComposables.f(...). */
object HostComposables {
    val activityDialogs get() = hostsByActivity

    fun hostOf(activity: Activity): ComposeContext? = activity.hostOf()

    @Composable
    fun activityHost(activity: Activity, content: @Composable () -> Unit) = app.dialog.activityHost(activity, content)

    @Composable
    fun loadingIndicator(message: String?) {
        if (message == null) app.dialog.loadingIndicator() else app.dialog.loadingIndicator(message)
    }
}
