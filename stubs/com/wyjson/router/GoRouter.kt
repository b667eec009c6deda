// Stand-in for the GoRouter library's router singleton (com.wyjson.router.GoRouter), which no
// registry here serves: a route table from path to Activity class, the interceptors, the JSON
// service, Uri parsing, navigation and $$Param injection. Written from the app's callers only.
package com.wyjson.router

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import app.error.AppRuntimeException
import app.nav.core.TaskThreadPool
import com.wyjson.router.interfaces.IInterceptor
import com.wyjson.router.interfaces.IJsonService
import java.lang.ref.WeakReference

/** What the route table knows of a path: the path and the Activity it opens. */
class RouteMeta(val path: String, val activityClass: Class<out Activity>)

object GoRouter {
    private const val TAG = "GoRouter"

    @JvmField val config = RouterConfig()
    /** The router's executor, set by the app's ThreadPool init step (see TaskThreadPoolSetup). */
    @JvmField var threadPool: TaskThreadPool? = null

    // The callers reach this one router under several names.
    @JvmField val navigator: GoRouter = this
    val instance: GoRouter get() = this
    val router: GoRouter get() = this

    var debuggable: Boolean
        get() = config.debuggable
        set(value) { config.debuggable = value }

    private val routes = LinkedHashMap<String, Class<out Activity>>()
    private val interceptors = ArrayList<IInterceptor>()
    /** The JSON service the app registers (com.britevo.comics.router.JsonServiceImpl). */
    var jsonService: IJsonService? = null
    private var application: Application? = null
    private var topActivity: WeakReference<Activity>? = null

    /** The application context, once init has run. */
    val context: Context? get() = application

    fun init(application: Application) {
        this.application = application
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { topActivity = WeakReference(activity) }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) { topActivity = WeakReference(activity) }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (topActivity?.get() === activity) topActivity = null
            }
        })
        config.log("init, ${routes.size} routes")
    }

    // ---- registration (done by the app, see com.britevo.comics.router.RouteTable) ----

    fun addRoute(path: String, activityClass: Class<out Activity>) { routes[path] = activityClass }

    /** Interceptors run in the order they are added. */
    fun addInterceptor(interceptor: IInterceptor) { interceptors.add(interceptor) }

    // ---- cards ----

    @JvmStatic
    fun build(path: String): Card = Card(path)

    /** A card from a Uri: its path, and each query parameter as a String extra. */
    fun build(uri: Uri?): Card {
        val card = Card(uri?.path.orEmpty())
        uri?.queryParameterNames?.forEach { name -> card.extras.putString(name, uri.getQueryParameter(name)) }
        return card
    }

    // Names the callers give build(uri).
    fun fromUri(uri: Uri?): Card = build(uri)
    fun resolve(uri: Uri?): Card = build(uri)
    fun parseUri(uri: Uri?): Card = build(uri)

    /** The registered route of a card; an unknown path throws AppRuntimeException. */
    fun parse(card: Card): RouteMeta {
        val cls = routes[card.path] ?: throw AppRuntimeException("There is no route match the path [${card.path}]")
        return RouteMeta(card.path, cls)
    }

    /** The path registered for this activity's class, or null. */
    fun pkgName(activity: Activity): String? = routes.entries.firstOrNull { it.value == activity.javaClass }?.key

    // ---- navigation ----

    fun navigate(card: Card, callback: GoCallback?) = navigation(null, card, callback)

    /**
     * Looks the path up (unknown: logs and calls onLost), calls onFound, runs the interceptors in
     * order unless the card bypasses them (one that interrupts ends it with onInterrupt), then
     * starts the activity with the card's extras and calls onArrival.
     */
    fun navigation(context: Context?, card: Card, callback: GoCallback?) {
        val meta = try {
            parse(card)
        } catch (e: AppRuntimeException) {
            Log.w(TAG, "lost: " + e.message)
            callback?.onLost(card)
            return
        }
        callback?.onFound(card)
        val chain = if (card.bypassInterceptors) emptyList() else interceptors.toList()
        intercept(chain, 0, card, { start(context, it, meta, callback) }) { e ->
            config.log("interrupted ${card.path}: $e")
            callback?.onInterrupt(card, e)
        }
    }

    private fun intercept(chain: List<IInterceptor>, index: Int, card: Card, done: (Card) -> Unit, interrupted: (Throwable?) -> Unit) {
        if (index == chain.size) {
            done(card)
            return
        }
        chain[index].intercept(card, object : InterceptorCallback {
            private var answered = false
            override fun onContinue(card: Card) {
                if (answered) return
                answered = true
                intercept(chain, index + 1, card, done, interrupted)
            }
            override fun onInterrupt(exception: Throwable?) {
                if (answered) return
                answered = true
                interrupted(exception)
            }
        })
    }

    private fun start(context: Context?, card: Card, meta: RouteMeta, callback: GoCallback?) {
        val from = context ?: topActivity?.get()?.takeUnless { it.isFinishing } ?: application
            ?: throw IllegalStateException("GoRouter is not initialised")
        val intent = Intent(from, meta.activityClass).putExtras(card.extras)
        if (card.clearTop) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
        if (from !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runOnMain {
            from.startActivity(intent)
            if (card.replaceCurrent && from is Activity) from.finish()
            config.log("arrived ${card.path} -> ${meta.activityClass.name}")
            callback?.onArrival(card)
        }
    }

    private fun runOnMain(block: () -> Unit) {
        if (Looper.myLooper() == Looper.getMainLooper()) block() else Handler(Looper.getMainLooper()).post(block)
    }

    // ---- $$Param injection ----

    /** Fills the activity's fields from its intent extras through its generated `X$$Param` class. */
    fun inject(activity: Activity) {
        val method = RouterHelper.injectMethods.getOrPut(activity.javaClass) {
            val name = activity.javaClass.name + "\$\$Param"
            val paramClass = RouterHelper.paramClasses.getOrPut(name) { Class.forName(name) }
            paramClass.getDeclaredMethod("inject", activity.javaClass).apply { isAccessible = true }
        }
        method.invoke(null, activity)
    }
}
