/*
 * Copies mangaId and the chapterIdx extra into ComicsReaderActivity. The Activity and Intent
 * overloads pull the extras and delegate to the Bundle versions. inject ignores a null bundle,
 * whereas injectCheck throws InjectException("mangaId") when the bundle or that key is missing.
 */
package com.britevo.comics.activity

import android.content.Intent
import android.os.Bundle
import com.wyjson.router.InjectException

object `ComicsReaderActivity$$Param` {
    @JvmStatic
    fun inject(activity: ComicsReaderActivity) {
        `ComicsReaderActivity$$Param`.inject(activity, activity.intent.extras)
    }

    @JvmStatic
    @Throws(InjectException::class)
    fun injectCheck(activity: ComicsReaderActivity) {
        `ComicsReaderActivity$$Param`.injectCheck(activity, activity.intent.extras)
    }

    @JvmStatic
    fun inject(activity: ComicsReaderActivity, intent: Intent) {
        `ComicsReaderActivity$$Param`.inject(activity, intent.extras)
    }

    @JvmStatic
    @Throws(InjectException::class)
    fun injectCheck(activity: ComicsReaderActivity, intent: Intent) {
        `ComicsReaderActivity$$Param`.injectCheck(activity, intent.extras)
    }

    @JvmStatic
    fun inject(activity: ComicsReaderActivity, bundle: Bundle?) {
        if (bundle == null) {
            return
        }
        activity.mangaId = bundle.getString("mangaId", activity.mangaId)
        // chapterIdx maps to chapterIndex. getInt returns the field's current value when the key
        // is absent or not an int, so an intent without it keeps -1.
        activity.chapterIndex = bundle.getInt("chapterIdx", activity.chapterIndex)
    }

    @JvmStatic
    @Throws(InjectException::class)
    fun injectCheck(activity: ComicsReaderActivity, bundle: Bundle?) {
        if (bundle == null) {
            throw InjectException("mangaId")
        }
        if (!bundle.containsKey("mangaId")) {
            throw InjectException("mangaId")
        }
        activity.mangaId = bundle.getString("mangaId", activity.mangaId)
        activity.chapterIndex = bundle.getInt("chapterIdx", activity.chapterIndex)
    }
}
