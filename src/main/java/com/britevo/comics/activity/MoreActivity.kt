/*
 * Reads an optional "title" extra into pageTitle, then shows Compose content built from
 * ScreenContent. The extra is copied by the injectCheck method of `MoreActivity$$Param`, which is
 * reached by reflection. Its Class and Method are kept in RouterHelper's shared caches, keyed by
 * class name and by activity class, so only the first launch pays for the lookup.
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
 * 更多内容页面 Activity
 */
class MoreActivity : AppCompatActivity() {
    var pageTitle: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 通过反射调用生成的 $$Param 类注入 Intent 参数
        try {
            val methodCache = ComposeCallbacks.methodCache
            var injectMethod = methodCache[MoreActivity::class.java]
            if (injectMethod == null) {
                val paramClassName = MoreActivity::class.java.name + "\$\$Param"
                val classCache = ComposeCallbacks.classCache
                var paramClass = classCache[paramClassName]
                if (paramClass == null) {
                    paramClass = Class.forName(paramClassName)
                    classCache[paramClassName] = paramClass
                }
                injectMethod = paramClass.getDeclaredMethod("injectCheck", MoreActivity::class.java)
                injectMethod.isAccessible = true
                methodCache[MoreActivity::class.java] = injectMethod
            }
            // The null receiver works because injectCheck is @JvmStatic, so it compiles to a
            // static method.
            injectMethod.invoke(null, this)
        } catch (e: Exception) {
            // Method.invoke wraps errors thrown inside injectCheck in an InvocationTargetException
            // that has no message, so the cause's message is tried next.
            val message = e.message
                ?: e.cause?.message
                ?: MoreActivity::class.java.name + " params inject failed, check log"
            Toaster.show(message)
            AppLog.log(e)
            finish()
        }
        val content = ScreenContent(this, 9)
        ChapterListContent.setAppContent(this, null, composableLambdaInstance(1556626186, true, content), 3)
    }
}
