/*
 * Caches one wrapper per file name, opened privately through the tracked application, and reads
 * and writes string values in it.
 */
package app.util

import android.content.Context
import android.content.SharedPreferences
import util.ActivityTracker

/** A named SharedPreferences file, "" naming the app's default one. */
class PreferenceStore private constructor(name: String) {
    /**
     * An empty name opens "<packageName>_preferences", the file that Android's default preferences
     * use.
     */
    @JvmField
    val sharedPreferences: SharedPreferences =
        ActivityTracker.getApp().getSharedPreferences(name.ifEmpty { ActivityTracker.getApp().packageName + "_preferences" }, Context.MODE_PRIVATE)

    @JvmField
    val preferences: SharedPreferences = sharedPreferences

    fun getString(key: String): String? = sharedPreferences.getString(key, null)

    fun put(key: String, value: String?) {
        // apply() commits in memory and writes to disk in the background; a null value removes the
        // key.
        sharedPreferences.edit().putString(key, value).apply()
    }

    fun putString(key: String, value: String?) {
        put(key, value)
    }

    companion object {
        private val stores = HashMap<String, PreferenceStore>()

        /**
         * Synchronized, so threads asking for the same name share one instance; the other three
         * factories all come here.
         */
        @JvmStatic
        fun getInstance(name: String): PreferenceStore = synchronized(stores) { stores.getOrPut(name) { PreferenceStore(name) } }

        @JvmStatic
        fun getStore(name: String): PreferenceStore = getInstance(name)

        @JvmStatic
        fun open(name: String): PreferenceStore = getInstance(name)

        @JvmStatic
        fun get(name: String): PreferenceStore = getInstance(name)
    }
}
