// Stand-in for the GoRouter library's route card: a path plus extras (a Bundle) and flags, built
// by GoRouter.build and navigated with navigate(...). Written from the app's callers only.
package com.wyjson.router

import android.content.Context
import android.os.Bundle
import java.io.Serializable

class Card(val path: String) {
    @JvmField val extras: Bundle = Bundle()
    /** Adds FLAG_ACTIVITY_CLEAR_TOP (and SINGLE_TOP) to the intent. */
    @JvmField var clearTop: Boolean = false
    /** Skips the interceptors. */
    var bypassInterceptors: Boolean = false
    /** Finishes the activity navigated from, once the new one is started. */
    var replaceCurrent: Boolean = false

    /** Puts a list in the extras under "list": as JSON through the JSON service when there is one. */
    fun withList(list: List<*>?): Card {
        val json = GoRouter.jsonService
        when {
            list == null -> extras.remove(LIST_KEY)
            json != null -> extras.putString(LIST_KEY, json.toJson(list))
            else -> extras.putSerializable(LIST_KEY, ArrayList(list) as Serializable)
        }
        return this
    }

    fun navigate(context: Context?, callback: GoCallback?) = GoRouter.navigation(context, this, callback)

    fun navigate(callback: GoCallback? = null) = navigate(null, callback)

    fun navigation(callback: GoCallback? = null) = navigate(null, callback)

    override fun toString() = "Card(path=$path, extras=$extras)"

    companion object {
        const val LIST_KEY = "list"

        @JvmStatic
        fun navigate(card: Card, callback: GoCallback?) = card.navigate(null, callback)
    }
}
