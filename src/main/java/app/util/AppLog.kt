/*
 * Writes log lines under one fixed tag and exposes the tracked application and top activity.
 */
package app.util

import android.app.Activity
import android.app.Application
import android.util.Log
import util.ActivityTracker

/** Logs through android.util.Log, joining its arguments into one message. */
object AppLog {
    private const val TAG = "AppLog"

    /**
     * Arguments are joined with single spaces, a null prints as "null", and a throwable expands to
     * its full stack trace; for example ("load", 3) gives "load 3".
     */
    private fun format(contents: Array<out Any?>): String =
        contents.joinToString(" ") { if (it is Throwable) Log.getStackTraceString(it) else it.toString() }

    /**
     * d, debug and info log at their own levels; e, error, log and logError all log at error
     * level.
     */
    @JvmStatic
    fun d(vararg contents: Any?) {
        Log.d(TAG, format(contents))
    }

    @JvmStatic
    fun debug(vararg contents: Any?) {
        Log.d(TAG, format(contents))
    }

    @JvmStatic
    fun info(vararg contents: Any?) {
        Log.i(TAG, format(contents))
    }

    @JvmStatic
    fun e(vararg contents: Any?) {
        Log.e(TAG, format(contents))
    }

    @JvmStatic
    fun error(vararg contents: Any?) {
        Log.e(TAG, format(contents))
    }

    @JvmStatic
    fun log(vararg contents: Any?) {
        Log.e(TAG, format(contents))
    }

    @JvmStatic
    fun logError(vararg contents: Any?) {
        Log.e(TAG, format(contents))
    }

    @JvmStatic
    fun app(): Application = ActivityTracker.getApp()

    @JvmStatic
    fun topActivity(): Activity? = ActivityTracker.topActivity()
}
