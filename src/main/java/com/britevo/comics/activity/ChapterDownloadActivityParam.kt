/*
 * Copies mangaId, title and the detail flag from the intent extras into ChapterDownloadActivity.
 * Every overload ends in the Bundle version. inject returns early on a null bundle. injectCheck
 * requires both the bundle and the mangaId key, and throws InjectException("mangaId") otherwise.
 */
package com.britevo.comics.activity

import android.content.Intent
import android.os.Bundle
import com.wyjson.router.InjectException

object `ChapterDownloadActivity$$Param` {
    @JvmStatic
    fun inject(activity: ChapterDownloadActivity) {
        `ChapterDownloadActivity$$Param`.inject(activity, activity.intent.extras)
    }

    @JvmStatic
    @Throws(InjectException::class)
    fun injectCheck(activity: ChapterDownloadActivity) {
        `ChapterDownloadActivity$$Param`.injectCheck(activity, activity.intent.extras)
    }

    @JvmStatic
    fun inject(activity: ChapterDownloadActivity, intent: Intent) {
        `ChapterDownloadActivity$$Param`.inject(activity, intent.extras)
    }

    @JvmStatic
    @Throws(InjectException::class)
    fun injectCheck(activity: ChapterDownloadActivity, intent: Intent) {
        `ChapterDownloadActivity$$Param`.injectCheck(activity, intent.extras)
    }

    @JvmStatic
    fun inject(activity: ChapterDownloadActivity, bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        activity.mangaId = bundle.getString("mangaId", activity.mangaId)
        activity.title = bundle.getString("title", activity.title)
        // The extra key is detail while the field is showDetail. getBoolean keeps the current
        // value, which is false on a new activity, when the key is missing.
        activity.showDetail = bundle.getBoolean("detail", activity.showDetail)
    }

    @JvmStatic
    @Throws(InjectException::class)
    fun injectCheck(activity: ChapterDownloadActivity, bundle: Bundle?) {
        if (bundle == null) {
            throw InjectException("mangaId")
        }
        if (!bundle.containsKey("mangaId")) {
            throw InjectException("mangaId")
        }
        // title and detail stay optional; only mangaId was checked above.
        activity.mangaId = bundle.getString("mangaId", activity.mangaId)
        activity.title = bundle.getString("title", activity.title)
        activity.showDetail = bundle.getBoolean("detail", activity.showDetail)
    }
}
