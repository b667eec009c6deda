/*
 * Implements lifecycle callbacks in one of two modes chosen by which constructor ran. Mode 0 keeps
 * the shared activity list in step with creation and destruction, and forwards create and stop
 * events to the given lambdas. Mode 1 watches an AtomicBoolean and calls the listener once each
 * time that flag is found true. The fields hold mode-specific objects typed loosely, so every
 * callback casts them according to kind.
 */
package app.boot

import android.app.Activity
import android.app.Application
import android.os.Bundle

import app.boot.ActivityStartListener

import java.io.Serializable
import java.util.ArrayList
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Activity 生命周期回调
 * kind 0：记录存活的 Activity，创建时调用 onActivityCreate
 * kind 1：标记置位后，首个 Activity 创建/启动/恢复时通知监听者一次
 */
class ActivityCallbacks : Application.ActivityLifecycleCallbacks {
    val kind: Int
    /**
     * Holds an ArrayList<Activity> in mode 0 or an AtomicBoolean in mode 1; the casts below rely
     * on the pairing set by the constructors.
     */
    val state: Serializable
    val callback: Any
    private var onStop: ((Activity) -> Unit)? = null

    constructor(activities: ArrayList<Activity>, onActivityCreate: (Activity) -> Unit, onActivityStop: (Activity) -> Unit) {
        this.kind = 0
        this.state = activities
        this.callback = onActivityCreate
        this.onStop = onActivityStop
    }

    constructor(callback: ActivityStartListener, target: AtomicBoolean) {
        this.kind = 1
        this.state = target
        this.callback = callback
    }

    override fun onActivityPaused(activity: Activity) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }
    override fun onActivityResumed(activity: Activity) {
        when (kind) {
            0 -> {}
            else -> {
                // compareAndSet clears the flag as it reads it, so only the first created, started
                // or resumed event after the flag turns true notifies; the listener fires again
                // only if the flag is set true again.
                if ((state as AtomicBoolean).compareAndSet(true, false)) (callback as ActivityStartListener).onActivityReady()
            }
        }
    }
    override fun onActivityStarted(activity: Activity) {
        when (kind) {
            0 -> {}
            else -> {
                if ((state as AtomicBoolean).compareAndSet(true, false)) (callback as ActivityStartListener).onActivityReady()
            }
        }
    }
    override fun onActivityDestroyed(activity: Activity) {
        when (kind) {
            // Removal on destroy keeps the list to activities created and not yet destroyed;
            // removing an activity that is not in the list leaves the list unchanged.
            0 -> (state as ArrayList<Activity>).remove(activity)
            else -> {}
        }
    }
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        when (kind) {
            0 -> {}
            else -> {}
        }
    }
    override fun onActivityStopped(activity: Activity) {
        when (kind) {
            0 -> onStop?.invoke(activity)
            else -> {}
        }
    }
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        when (kind) {
            // The activity is added before the create lambda runs, so that lambda already sees it
            // in the list.
            0 -> {
                (state as ArrayList<Activity>).add(activity)
                (callback as (Activity) -> Unit).invoke(activity)
            }
            else -> {
                if ((state as AtomicBoolean).compareAndSet(true, false)) (callback as ActivityStartListener).onActivityReady()
            }
        }
    }
    private fun onActivityAttached(activity: Activity) {}
    private fun onActivityDetached(activity: Activity) {}
    private fun onActivityBundle(activity: Activity, bundle: Bundle) {}
    private fun onActivityIdle(activity: Activity) {}
}
