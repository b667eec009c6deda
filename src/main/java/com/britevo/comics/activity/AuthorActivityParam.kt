/*
 * Copies the authorId and authorName intent extras into AuthorActivity, and only authorId is
 * required. The Activity and Intent overloads take the extras and delegate to the Bundle versions.
 * inject does nothing on a null bundle. injectCheck throws InjectException("authorId") when the
 * bundle is null or lacks that key.
 */
package com.britevo.comics.activity

import android.content.Intent
import android.os.Bundle
import com.wyjson.router.InjectException

object `AuthorActivity$$Param` {
    @JvmStatic
    fun inject(activity: AuthorActivity) {
        `AuthorActivity$$Param`.inject(activity, activity.intent.extras)
    }

    @JvmStatic
    @Throws(InjectException::class)
    fun injectCheck(activity: AuthorActivity) {
        `AuthorActivity$$Param`.injectCheck(activity, activity.intent.extras)
    }

    @JvmStatic
    fun inject(activity: AuthorActivity, intent: Intent) {
        `AuthorActivity$$Param`.inject(activity, intent.extras)
    }

    @JvmStatic
    @Throws(InjectException::class)
    fun injectCheck(activity: AuthorActivity, intent: Intent) {
        `AuthorActivity$$Param`.injectCheck(activity, intent.extras)
    }

    @JvmStatic
    fun inject(activity: AuthorActivity, bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        activity.authorId = bundle.getString("authorId", activity.authorId)
        activity.authorName = bundle.getString("authorName", activity.authorName)
    }

    @JvmStatic
    @Throws(InjectException::class)
    fun injectCheck(activity: AuthorActivity, bundle: Bundle?) {
        if (bundle == null) {
            throw InjectException("authorId")
        }
        if (!bundle.containsKey("authorId")) {
            throw InjectException("authorId")
        }
        // authorName is optional: when it is absent, getString returns the field's current value,
        // so it stays null on a fresh activity. A present authorId key mapped to null also leaves
        // authorId unchanged.
        activity.authorId = bundle.getString("authorId", activity.authorId)
        activity.authorName = bundle.getString("authorName", activity.authorName)
    }
}
