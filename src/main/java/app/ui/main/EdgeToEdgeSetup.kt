/*
 * Switches an AppCompatActivity to edge-to-edge drawing by turning off system-window fitting and
 * applying a status bar style whose dark-mode test comes from LambdaDispatcher(27). Any other
 * Context is left as it is.
 */
package app.ui.main

import android.content.Context
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowCompat
import app.ui.LambdaDispatcher
import actions.ComposeHelpers

class EdgeToEdgeSetup(val context: Context)
{
    // Lets the activity draw behind the system bars; does nothing for other contexts.
    fun run() {
        val activity = context as? AppCompatActivity
        if (activity != null) {
            val detectDarkMode = LambdaDispatcher(27)
            val colorPalette = ComposeHelpers.LocalColorPalette
            WindowCompat.setDecorFitsSystemWindows(activity.getWindow(), false)
            // Both scrim colors are 0, a fully transparent color int, so only the lambda decides
            // between the light and dark variants.
            val statusBarStyle = SystemBarStyle.auto(0, 0, detectDarkMode as (android.content.res.Resources) -> Boolean)
            activity.enableEdgeToEdge(statusBarStyle)
        }
    }
}
