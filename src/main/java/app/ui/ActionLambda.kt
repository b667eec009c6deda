/*
 * ActionLambda maps an integer kind to a no-argument action and returns its result, which is
 * either a constant, Unit, a map of ad providers, or the outcome of a side effect such as a
 * navigation, a counter update or a process exit. Nothing is shared between instances except the
 * global objects it touches, such as the router, CounterPrefs and ActivityTracker. Callers cast an
 * instance to the function type they need, so the kind they pick must match that type.
 */
package app.ui

import actions.LocalColorPalette
import ads.RewardedAdLoader as AdmobProvider
import ads.MaxRewardedAdManager as AppLovinProvider
import ads.AdManager.INSTANCE as CustomAdProvider
import ads.AdsLoader as FacebookProvider
import ads.RewardedVideoAds.instance as IronSourceProvider
import app.eventlog.EventTracker
import com.wyjson.router.GoRouter as Router
import com.wyjson.router.GoRouter as Routes
import com.wyjson.router.navigate as navigateTo
import com.wyjson.router.Card as RouteBuilder
import app.prefs.CounterPrefs
import kotlin.collections.emptyList
import collections.MapHelpers
import util.ActivityTracker
import com.google.firebase.auth.FirebaseAuth

// The kind selects a small action or a constant value to return.
class ActionLambda(private val kind: Int) : Function0<Any?> {
    override operator fun invoke(): Any? {
        return when (kind) {
            0 -> true
            1 -> "comicsSquareStyle_row"
            2 -> 0
            3 -> Unit
            // Returns null after evaluating LocalColorPalette.
            4 -> {
                LocalColorPalette
                null
            }
            5 -> Unit
            // Builds the table that maps short provider keys such as "admob" and "applovin" to the
            // imported ad provider objects.
            6 -> MapHelpers.mapOf(
                Pair("admob", AdmobProvider),
                Pair("fbook", FacebookProvider),
                Pair("custom", CustomAdProvider),
                Pair("ironsrc", IronSourceProvider),
                Pair("applovin", AppLovinProvider)
            )
            7 -> Unit
            // Kinds 8, 10 and 11 end the process. The throw is reached only if System.exit
            // returns.
            8 -> {
                System.exit(0)
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            }
            9 -> Unit
            10 -> {
                System.exit(0)
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            }
            11 -> {
                System.exit(0)
                throw RuntimeException("System.exit returned normally, while it was supposed to halt JVM.")
            }
            12 -> com.facebook.appevents.l_2(ActivityTracker.getApp())
            13 -> FirebaseAuth.getInstance().d()
            // Any Throwable from readString is swallowed, so this kind yields either the string or
            // null.
            14 -> try {
                ActivityTracker.readString()
            } catch (e: Throwable) {
                null
            }
            15 -> Unit
            16 -> Unit
            // A missing stored value counts as 0. For example, null becomes 1 and 4 becomes 5.
            17 -> {
                val previous = CounterPrefs.watchAdsCounterItem.value as Int?
                CounterPrefs.watchAdsCounterItem.value = (previous ?: 0) + 1
                Unit
            }
            18 -> "0"
            19 -> "1"
            20 -> {
                // Opens the home page with the extra "page" set to "premium".
                Router.navigator
                val builder = Router.build("/pages/home")
                builder.extras.putString("page", "premium")
                RouteBuilder.navigate(builder, null)
                Unit
            }
            21 -> Unit
            22 -> Unit
            23 -> Unit
            24 -> false
            25 -> emptyList<Nothing>()
            26 -> Unit
            27 -> {
                Router.navigator
                Routes.navigateTo("/pages/search", null)
                Unit
            }
            28 -> Unit
            else -> {
                EventTracker.logEvent("home_float_task_click")
                Router.navigator
                Routes.navigateTo("/pages/task", null)
                Unit
            }
        }
    }
}
