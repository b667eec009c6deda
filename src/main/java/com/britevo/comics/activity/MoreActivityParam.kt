/*
 * Copies intent extras onto MoreActivity's fields. Every overload ends in the Bundle version, and
 * inject and injectCheck run the same body.
 */
package com.britevo.comics.activity

import android.content.Intent
import android.os.Bundle

public object `MoreActivity$$Param` {
    @JvmStatic
    public fun inject(activity: MoreActivity): Unit = inject(activity, activity.intent.extras)

    @JvmStatic
    public fun injectCheck(activity: MoreActivity): Unit = injectCheck(activity, activity.intent.extras)

    @JvmStatic
    public fun inject(activity: MoreActivity, intent: Intent): Unit = inject(activity, intent.extras)

    @JvmStatic
    public fun injectCheck(activity: MoreActivity, intent: Intent): Unit = injectCheck(activity, intent.extras)

    @JvmStatic
    public fun inject(activity: MoreActivity, bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        // getString returns the current pageTitle when "title" is absent or null, so a missing
        // extra leaves the field unchanged; a null bundle has already returned above.
        activity.pageTitle = bundle.getString("title", activity.pageTitle)
    }

    @JvmStatic
    public fun injectCheck(activity: MoreActivity, bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        activity.pageTitle = bundle.getString("title", activity.pageTitle)
    }
}
