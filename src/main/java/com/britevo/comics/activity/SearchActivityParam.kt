/*
 * Copies the "keyword" extra onto SearchActivity. Every overload funnels into the Bundle version,
 * and inject and injectCheck share one body.
 */
package com.britevo.comics.activity

import android.content.Intent
import android.os.Bundle

public object `SearchActivity$$Param` {
    @JvmStatic
    public fun inject(activity: SearchActivity): Unit = inject(activity, activity.intent.extras)

    @JvmStatic
    public fun injectCheck(activity: SearchActivity): Unit = injectCheck(activity, activity.intent.extras)

    @JvmStatic
    public fun inject(activity: SearchActivity, intent: Intent): Unit = inject(activity, intent.extras)

    @JvmStatic
    public fun injectCheck(activity: SearchActivity, intent: Intent): Unit = injectCheck(activity, intent.extras)

    @JvmStatic
    public fun inject(activity: SearchActivity, bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        activity.keyword = bundle.getString("keyword", activity.keyword)
    }

    @JvmStatic
    public fun injectCheck(activity: SearchActivity, bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        // With no "keyword" key, or a null value under it, getString returns the existing keyword,
        // so an intent without it leaves the field null.
        activity.keyword = bundle.getString("keyword", activity.keyword)
    }
}
