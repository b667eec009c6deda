/*
 * Shows a ranking list whose entries come from CacheHolder.CACHE rather than from the intent. The
 * extras title, comicsKey, styleId, bgType and forceDark are copied into the fields by
 * `RankingActivity$$Param`.injectCheck, which is found by reflection and cached as in the other
 * routed activities. A failed injection toasts, logs and finishes. The cached list and a theme
 * chosen from forceDark are then handed with ComposeContentLambda to setAppContent.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import actions.ThemeMode
import app.eventlog.ComposeContentLambda
import app.prefs.CacheHolder
import com.wyjson.router.RouterHelper as ComposeCallbacks
import app.util.AppLog
import u0.Toaster
import ud.ChapterListContent

/**
 * 排行页面 Activity
 */
class RankingActivity : AppCompatActivity() {
    var pageTitle: String? = null
    /** 缓存列表的 key */
    var comicsKey: String? = null
    var styleId: Int = 0
    var bgType: String? = null
    /** 强制深色主题，默认 false（跟随系统亮暗色切换） */
    var forceDark: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过反射调用生成的 $$Param 类注入 Intent 参数
        try {
            val methodCache = ComposeCallbacks.methodCache
            var injectMethod = methodCache[RankingActivity::class.java]
            if (injectMethod == null) {
                val paramClassName = RankingActivity::class.java.name + "\$\$Param"
                val classCache = ComposeCallbacks.classCache
                var paramClass = classCache[paramClassName]
                if (paramClass == null) {
                    paramClass = Class.forName(paramClassName)
                    classCache[paramClassName] = paramClass
                }
                injectMethod = paramClass.getDeclaredMethod("injectCheck", RankingActivity::class.java)
                injectMethod.isAccessible = true
                methodCache[RankingActivity::class.java] = injectMethod
            }
            injectMethod.invoke(null, this)
        } catch (e: Exception) {
            val message = e.message
                ?: e.cause?.message
                ?: RankingActivity::class.java.name + " params inject failed, check log"
            Toaster.show(message)
            AppLog.log(e)
            finish()
        }
        // A null key, a missing or null cache entry, or any exception from the lookup or the cast
        // all yield an empty list, so the content never receives null. For example, a key mapped
        // to a three-item list gives three items.
        val items = comicsKey
            ?.let { k -> runCatching { CacheHolder.CACHE.get(k) as List<Any>? }.getOrNull() }
            ?: emptyList()
        val themeMode = if (forceDark) ThemeMode.DARK else ThemeMode.SYSTEM
        val content = ComposeContentLambda(5, this, items)
        ChapterListContent.setAppContent(this, themeMode, { content() }, 1)
    }
}
