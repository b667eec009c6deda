package ud

import actions.ThemeMode
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import app.eventlog.ActivityContentAction
import app.eventlog.ComposeContentLambda

/** setContent for the app's activities: edge-to-edge bars for the theme mode, content under the activity's dialog host. */
fun AppCompatActivity.setContentExtends(themeMode: ThemeMode? = null, content: @Composable () -> Unit) {
    setContent {
        val dark = themeMode == ThemeMode.DARK || isSystemInDarkTheme()
        SideEffect(ActivityContentAction(this, dark))
        ComposeContentLambda(0, this, content).invoke()
    }
}

/** [setContentExtends] in the form the activities call it (the last argument is the defaults mask). */
object ChapterListContent {
    @JvmStatic
    fun setAppContent(activity: AppCompatActivity, themeMode: ThemeMode?, content: @Composable () -> Unit, mask: Int) =
        activity.setContentExtends(themeMode, content)

    @JvmStatic
    fun setAppContent(activity: AppCompatActivity, themeMode: ThemeMode?, content: ComposableLambda, mask: Int) =
        activity.setContentExtends(themeMode) { content(currentComposer, 0) }
}
