/*
 * Copies the five ranking extras onto RankingActivity's fields. The no-argument and Intent
 * overloads only pick a Bundle and delegate, and inject and injectCheck run identical bodies.
 */
package com.britevo.comics.activity

import android.content.Intent
import android.os.Bundle

public object `RankingActivity$$Param` {
    @JvmStatic
    public fun inject(activity: RankingActivity): Unit = inject(activity, activity.intent.extras)

    @JvmStatic
    public fun injectCheck(activity: RankingActivity): Unit = injectCheck(activity, activity.intent.extras)

    @JvmStatic
    public fun inject(activity: RankingActivity, intent: Intent): Unit = inject(activity, intent.extras)

    @JvmStatic
    public fun injectCheck(activity: RankingActivity, intent: Intent): Unit = injectCheck(activity, intent.extras)

    @JvmStatic
    public fun inject(activity: RankingActivity, bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        // Each getter falls back to the field's current value, so only extras that are present
        // overwrite it. With only styleId=2 supplied, styleId becomes 2 while comicsKey stays null
        // and forceDark stays false.
        activity.pageTitle = bundle.getString("title", activity.pageTitle)
        activity.comicsKey = bundle.getString("comicsKey", activity.comicsKey)
        activity.styleId = bundle.getInt("styleId", activity.styleId)
        activity.bgType = bundle.getString("bgType", activity.bgType)
        activity.forceDark = bundle.getBoolean("forceDark", activity.forceDark)
    }

    @JvmStatic
    public fun injectCheck(activity: RankingActivity, bundle: Bundle?) {
        // A null bundle, as when the intent carries no extras, leaves every field at its default.
        if (bundle == null) {
            return
        }
        activity.pageTitle = bundle.getString("title", activity.pageTitle)
        activity.comicsKey = bundle.getString("comicsKey", activity.comicsKey)
        activity.styleId = bundle.getInt("styleId", activity.styleId)
        activity.bgType = bundle.getString("bgType", activity.bgType)
        activity.forceDark = bundle.getBoolean("forceDark", activity.forceDark)
    }
}
