/*
 * Reads an optional "keyword" extra into keyword, then shows Compose content built from
 * ScreenContent. The extra is copied by `SearchActivity$$Param`.injectCheck, which is reached by
 * reflection. The Class and Method are stored in RouterHelper's shared caches, so later launches
 * reuse them without calling Class.forName.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.composableLambdaInstance
import app.home.ScreenContent
import com.wyjson.router.RouterHelper as ComposeCallbacks
import app.util.AppLog
import u0.Toaster
import ud.ChapterListContent

/**
 * 搜索界面 Activity
 */
class SearchActivity : AppCompatActivity() {
    var keyword: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过反射调用生成的 $$Param 类注入 Intent 参数
        try {
            val methodCache = ComposeCallbacks.methodCache
            var injectMethod = methodCache[SearchActivity::class.java]
            if (injectMethod == null) {
                val paramClassName = SearchActivity::class.java.name + "\$\$Param"
                val classCache = ComposeCallbacks.classCache
                var paramClass = classCache[paramClassName]
                if (paramClass == null) {
                    // Class.forName throws ClassNotFoundException when the companion class is
                    // absent, and the catch below reports it.
                    paramClass = Class.forName(paramClassName)
                    classCache[paramClassName] = paramClass
                }
                // Passing SearchActivity as the parameter type selects the single-argument
                // injectCheck among its three overloads.
                injectMethod = paramClass.getDeclaredMethod("injectCheck", SearchActivity::class.java)
                injectMethod.isAccessible = true
                methodCache[SearchActivity::class.java] = injectMethod
            }
            injectMethod.invoke(null, this)
        } catch (e: Exception) {
            val message = e.message
                ?: e.cause?.message
                ?: SearchActivity::class.java.name + " params inject failed, check log"
            Toaster.show(message)
            AppLog.log(e)
            // finish() does not leave onCreate, so the content below is still set after a failed
            // injection.
            finish()
        }
        val content = ScreenContent(this, 10)
        ChapterListContent.setAppContent(this, null, composableLambdaInstance(-640655382, true, content), 3)
    }
}
