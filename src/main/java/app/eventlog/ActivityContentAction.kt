/*
 * Acts as a no-argument action whose work depends on which public constructor built it: the
 * activity form makes the window draw edge-to-edge with a fixed dark-mode answer, and the state
 * form caches the premium free comic list and opens the more-list page. The private kind and the
 * runtime type of target must agree, because invoke casts target by kind.
 */
package app.eventlog

import android.content.res.Resources
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.MutableState
import androidx.core.view.WindowCompat
import app.comics.SubsPurchaseStates as BillingState
import actions.ComposeHelpers
import app.reward.ConstantLambda
import app.prefs.CacheHolder
import com.wyjson.router.Card as RouteBuilder
import com.wyjson.router.GoRouter as RouterHolder
import com.wyjson.router.GoRouter as Routes
import app.track.TrackingLogger

// Kind 0 sets up edge-to-edge for an activity, kind 1 opens the premium free comic list.
class ActivityContentAction private constructor(
    private val kind: Int,
    private val isDark: Boolean,
    private val target: Any
) : () -> Unit {
    constructor(activity: AppCompatActivity, isDark: Boolean) : this(0, isDark, activity)

    constructor(isDark: Boolean, state: MutableState<*>) : this(1, isDark, state)

    override fun invoke() {
        when (kind) {
            0 -> {
                val activity = target as AppCompatActivity
                val dark = isDark
                // Both scrim colors are 0, and the dark-mode check is BookClickHandler kind 0,
                // which ignores the Resources and returns the stored flag.
                @Suppress("UNCHECKED_CAST")
                val style = SystemBarStyle.auto(
                    0,
                    0,
                    BookClickHandler(dark, 0) as (Resources) -> Boolean
                )
                val edgeToEdge = ComposeHelpers.LocalColorPalette
                // With decor fitting turned off, content draws behind the system bars and must
                // handle insets itself.
                WindowCompat.setDecorFitsSystemWindows(activity.window, false)
                activity.enableEdgeToEdge(statusBarStyle = style)
            }

            else -> {
                val state = target as MutableState<*>
                val vip = CacheHolder.CACHE
                // Throws if the state does not hold a BillingState; a null list becomes empty, so
                // put runs on every call.
                val premiumComics = (state.value as BillingState).premiumFreeComics ?: emptyList<Any?>()
                val cacheKey = "Premium free comic"
                if (premiumComics != null) {
                    vip.put(cacheKey, premiumComics)
                } else {
                    vip.remove(cacheKey)
                }
                // isDark here only gates click tracking; the page is always opened with forceDark
                // true.
                if (isDark) {
                    TrackingLogger.track(
                        "homepay_more_click",
                        title = ConstantLambda(13)
                    )
                }
                // Throws if the router is null, before any route is built.
                RouterHolder.router!!
                val builder = Routes.build("/pages/home/more/list")
                val nav = builder.extras
                nav.putString("title", "Premium free comic")
                nav.putString("comicsKey", "Premium free comic")
                nav.putInt("styleId", 7)
                nav.putBoolean("forceDark", true)
                nav.putString("bgType", "VIP")
                RouteBuilder.navigate(builder, null)
            }
        }
    }
}
