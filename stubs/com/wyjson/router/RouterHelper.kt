// Stand-in for the GoRouter library's helpers: the caches of `X$$Param` classes and their inject
// methods (filled by GoRouter.inject and by the activities), wrap/of of a function into a
// navigation callback, the Navigator functions and the Kotlin extensions the app imports.
package com.wyjson.router

import android.content.Context
import android.net.Uri
import android.os.Bundle
import app.nav.core.TaskThreadPool
import java.lang.reflect.Method
import java.util.concurrent.ConcurrentHashMap

object RouterHelper {
    /** Activity class -> its `$$Param` inject method. */
    @JvmField val injectMethods: MutableMap<Class<*>, Method> = ConcurrentHashMap()
    /** `$$Param` class name -> class. */
    @JvmField val paramClasses: MutableMap<String, Class<*>> = ConcurrentHashMap()
    // The same caches under the other names the activities use.
    @JvmField val methodCache: MutableMap<Class<*>, Method> = injectMethods
    @JvmField val classCache: MutableMap<String, Class<*>> = paramClasses

    /** A navigation callback that calls onArrival with the card. */
    @JvmStatic
    fun wrap(onArrival: (Card) -> Any?): GoCallback = object : GoCallback {
        override fun onArrival(card: Card) { onArrival(card) }
    }

    @JvmStatic
    fun of(onArrival: (Card) -> Any?): GoCallback = wrap(onArrival)
}

/** Navigation from a router and a path or url, or from a card. */
object Navigator {
    @JvmStatic
    fun navigate(router: GoRouter, path: String, callback: GoCallback?) = router.navigate(path, callback)

    @JvmStatic
    fun navigate(card: Card, callback: GoCallback?) = card.navigate(null, callback)

    /** Opens an in-app url ("scheme://host/pages/...?k=v" or "/pages/...") through the route table. */
    @JvmStatic
    fun open(router: GoRouter, url: String, callback: GoCallback?) = router.build(Uri.parse(url)).navigate(null, callback)
}

/** Sets the router's thread pool (the app's ThreadPool init step). */
object TaskThreadPoolSetup {
    @JvmStatic
    fun config() {
        GoRouter.threadPool = TaskThreadPool.getInstance()
    }
}

fun GoRouter.navigate(path: String, callback: GoCallback? = null) = build(path).navigate(null, callback)

/** The registered route of this card; an unknown path throws AppRuntimeException. */
fun Card.meta(): RouteMeta = GoRouter.parse(this)

fun navigationCallback(onArrival: (Card) -> Unit): GoCallback = RouterHelper.wrap(onArrival)

/** Opens a path (or url) from a context, letting dataBlock fill the extras first. */
fun openActivity(context: Context?, uri: String, dataBlock: (Bundle.() -> Unit)? = null) {
    val card = if (uri.startsWith("/")) GoRouter.build(uri) else GoRouter.build(Uri.parse(uri))
    dataBlock?.invoke(card.extras)
    card.navigate(context, null)
}
