/*
 * Finds the running Application by reflection on first use and registers itself for activity
 * lifecycle callbacks at that moment. From then on it keeps the activities in the order they were
 * last created or resumed, so the last unfinished one counts as the top. Most getters are aliases
 * that read the application's package, flags or settings. A device id is cached in udid and saved
 * under KEY_UDID in the "Utils" preference store; when neither holds one, it is made from the
 * Android id or a random UUID, with a one-character prefix saying which.
 */
package util

import android.app.Activity
import android.app.Application
import android.content.Context
import android.content.Intent
import android.content.pm.ApplicationInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import app.util.PreferenceStore
import java.io.File
import java.util.LinkedList
import java.util.Locale
import java.util.UUID

/** Holds the application, tracks its activities and answers app and device facts. */
object ActivityTracker : Application.ActivityLifecycleCallbacks {
    /**
     * Ordered by the last create or resume, so the last entry is the most recent. Only destroy
     * removes an entry, so a finishing activity can stay here until then, and topActivity skips
     * it.
     */
    internal val activities = LinkedList<Activity>()

    /**
     * Resolved once, on first access, through ActivityThread.currentApplication. The also-block
     * registers this tracker, so lifecycle tracking starts only when something first reads app.
     */
    @get:JvmName("appInstance")
    private val app: Application by lazy {
        (Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null) as Application)
            .also { it.registerActivityLifecycleCallbacks(this) }
    }

    /**
     * Set by saveUdid; null until saveUdid has run in this process.
     */
    @JvmField
    var udid: String? = null

    @JvmStatic
    val currentActivity: Activity?
        get() = topActivity()

    @JvmStatic
    fun getApp(): Application = app

    @JvmStatic
    fun application(): Application = app

    @JvmStatic
    fun getApplication(): Application = app

    @JvmStatic
    fun getContext(): Context = app

    /**
     * Falls back to the application when no unfinished activity is tracked, so in practice the
     * result is never null.
     */
    @JvmStatic
    fun currentContext(): Context? = topActivity() ?: app

    @JvmStatic
    fun topActivity(): Activity? {
        // Reads app so that the lazy init has registered the lifecycle callbacks before the list
        // is read.
        getApp()
        // Example: with [A, B] where B is finishing, A is returned; an empty list gives null.
        return activities.lastOrNull { !it.isFinishing }
    }

    @JvmStatic
    fun getTopActivity(): Activity = checkNotNull(topActivity())

    @JvmStatic
    fun currentActivity(): Activity? = topActivity()

    @JvmStatic
    fun current(): Activity? = topActivity()

    @JvmStatic
    fun startActivity(intent: Intent) {
        val activity = topActivity()
        // An activity can start the intent as it is; the application context needs
        // FLAG_ACTIVITY_NEW_TASK, which the else branch adds.
        if (activity != null) {
            activity.startActivity(intent)
        } else {
            app.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }

    @JvmStatic
    fun getPackageName(): String = app.packageName

    @JvmStatic
    fun packageName(): String = app.packageName

    @JvmStatic
    fun getAppPackageName(): String = app.packageName

    @JvmStatic
    fun currentPackageName(): String = app.packageName

    @JvmStatic
    fun defaultPkName(): String = app.packageName

    /**
     * True for a debuggable build; isDebug, isLoggingEnabled and isAdInspectorEnabled all follow
     * this one flag.
     */
    @JvmStatic
    fun isDebugMode(): Boolean = (app.applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0

    @JvmStatic
    fun isDebug(): Boolean = isDebugMode()

    @JvmStatic
    fun isLoggingEnabled(): Boolean = isDebugMode()

    @JvmStatic
    fun isAdInspectorEnabled(): Boolean = isDebugMode()

    @JvmStatic
    fun getVersionCode(): Int = getAppVersionCode()

    @JvmStatic
    fun versionCode(): Int = getAppVersionCode()

    /**
     * Asks the package manager again on every call; nothing is cached.
     */
    @JvmStatic
    @Suppress("DEPRECATION")
    fun getAppVersionCode(): Int = app.packageManager.getPackageInfo(app.packageName, 0).versionCode

    @JvmStatic
    fun versionName(): String = getAppVersionName()

    /**
     * A null versionName becomes the empty string.
     */
    @JvmStatic
    fun getAppVersionName(): String = app.packageManager.getPackageInfo(app.packageName, 0).versionName ?: ""

    /**
     * A null from Settings and the one listed fixed value both become the empty string, which
     * currentId treats as having no Android id.
     */
    @JvmStatic
    fun getAndroidId(): String =
        Settings.Secure.getString(app.contentResolver, Settings.Secure.ANDROID_ID)?.takeIf { it != "9774d56d682e549c" } ?: ""

    @JvmStatic
    fun saveUdid(prefix: String, id: String): String {
        // An empty id gives a random UUID. Otherwise the UUID is name-based on the id's bytes, so
        // the same Android id always gives the same value.
        val uuid = if (id.isEmpty()) UUID.randomUUID() else UUID.nameUUIDFromBytes(id.toByteArray())
        // Example: prefix "2" and a UUID with its four dashes removed give "2" followed by 32 hex
        // digits, 33 characters in all.
        val value = prefix + uuid.toString().replace("-", "")
        udid = value
        // Saved so that later runs read it back through currentId.
        PreferenceStore.getInstance("Utils").put("KEY_UDID", value)
        return value
    }

    /**
     * Lookup order is the memory cache, then the preferences. A value read from preferences is not
     * copied into udid, so every call reads the store again until saveUdid runs.
     */
    @JvmStatic
    /** The device's id: the saved one, else one made and saved now from the android id (prefix 2), or random (prefix 9). */
    fun currentId(): String? = udid ?: PreferenceStore.getInstance("Utils").getString("KEY_UDID")
        ?: getAndroidId().let { if (it.isNotEmpty()) saveUdid("2", it) else saveUdid("9", "") }

    /**
     * userId, sessionId, currentToken, getAdId and readString all return the same device id as
     * currentId.
     */
    @JvmStatic
    fun userId(): String? = currentId()

    @JvmStatic
    fun sessionId(): String? = currentId()

    @JvmStatic
    fun currentToken(): String? = currentId()

    @JvmStatic
    fun getAdId(): String? = currentId()

    @JvmStatic
    fun readString(): String? = currentId()

    /**
     * The country of the default locale, which is empty when the locale has no country.
     */
    @JvmStatic
    fun getRegion(): String = Locale.getDefault().country

    /**
     * A single matching build property is enough.
     */
    @JvmStatic
    fun isEmulator(): Boolean =
        Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator") ||
            Build.MODEL.contains("Emulator") || Build.MODEL.contains("Android SDK built for") ||
            Build.HARDWARE.contains("goldfish") || Build.HARDWARE.contains("ranchu") ||
            Build.PRODUCT.contains("sdk")

    /**
     * Each directory is joined with "su", so every entry needs its trailing slash.
     */
    @JvmStatic
    fun isDeviceRooted(): Boolean =
        listOf("/system/bin/", "/system/xbin/", "/sbin/", "/system/sd/xbin/", "/data/local/xbin/", "/data/local/bin/", "/data/local/")
            .any { File(it + "su").exists() }

    /**
     * Only the first row's _data column is read. A missing cursor, no rows or a null path give
     * null, and a missing column throws.
     */
    @JvmStatic
    fun getFileFromUri(uri: Uri, selection: String?, selectionArgs: Array<String>?, code: String): File? =
        app.contentResolver.query(uri, arrayOf("_data"), selection, selectionArgs, null)?.use { cursor ->
            if (cursor.moveToFirst()) cursor.getString(cursor.getColumnIndexOrThrow("_data"))?.let { File(it) } else null
        }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        // Removing before adding moves the activity to the end, so it never appears twice.
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityStarted(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        // A resumed activity becomes the top again even if another activity was created after it.
        activities.remove(activity)
        activities.add(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityStopped(activity: Activity) {
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    override fun onActivityDestroyed(activity: Activity) {
        // Pause and stop leave the order as it is; only destroy removes the activity.
        activities.remove(activity)
    }
}
