/*
 * Copies the videoUrl intent extra into AdActivity. The no-argument-extra overloads read the
 * activity's own intent, the Intent overloads read the given intent's extras, and all of them
 * delegate to the Bundle versions. inject silently skips a null bundle. injectCheck throws
 * InjectException naming videoUrl when the bundle or the key is missing.
 */
package com.britevo.comics.activity

import android.content.Intent
import android.os.Bundle
import com.wyjson.router.InjectException

object `AdActivity$$Param` {
    @JvmStatic
    fun inject(activity: AdActivity) {
        `AdActivity$$Param`.inject(activity, activity.intent.extras)
    }

    @JvmStatic
    @Throws(InjectException::class)
    fun injectCheck(activity: AdActivity) {
        `AdActivity$$Param`.injectCheck(activity, activity.intent.extras)
    }

    @JvmStatic
    fun inject(activity: AdActivity, intent: Intent) {
        `AdActivity$$Param`.inject(activity, intent.extras)
    }

    @JvmStatic
    @Throws(InjectException::class)
    fun injectCheck(activity: AdActivity, intent: Intent) {
        `AdActivity$$Param`.injectCheck(activity, intent.extras)
    }

    @JvmStatic
    fun inject(activity: AdActivity, bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        // getString falls back to the field's current value when the key is absent or maps to
        // null.
        activity.videoUrl = bundle.getString("videoUrl", activity.videoUrl)
    }

    @JvmStatic
    @Throws(InjectException::class)
    fun injectCheck(activity: AdActivity, bundle: Bundle?) {
        if (bundle == null) {
            throw InjectException("videoUrl")
        }
        if (!bundle.containsKey("videoUrl")) {
            throw InjectException("videoUrl")
        }
        activity.videoUrl = bundle.getString("videoUrl", activity.videoUrl)
    }
}
