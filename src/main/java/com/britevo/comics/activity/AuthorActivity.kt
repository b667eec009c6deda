/*
 * Creates a screen for an author. onCreate fills authorId and authorName from the intent extras
 * through the cached reflective injectCheck call, then sets ScreenContent built with 1 as the
 * content.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.home.ScreenContent
import com.wyjson.router.RouterHelper as ComposeCallbacks
import app.util.AppLog
import u0.Toaster as ComicClickHandler
import ud.setContentExtends

class AuthorActivity : AppCompatActivity() {
    @JvmField
    var authorId: String? = null

    @JvmField
    var authorName: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 通过 $$Param 类注入页面参数，并缓存反射结果
        try {
            // This uses the same two-level cache as the other activities: the Method is stored by
            // class in injectMethods and the Class by name in paramClasses, so reflection runs
            // only on the first launch.
            var method = ComposeCallbacks.injectMethods[AuthorActivity::class.java]
            if (method == null) {
                val paramClassName = AuthorActivity::class.java.name + "\$\$Param"
                var paramClass = ComposeCallbacks.paramClasses[paramClassName]
                if (paramClass == null) {
                    paramClass = Class.forName(paramClassName)
                    ComposeCallbacks.paramClasses[paramClassName] = paramClass
                }
                method = paramClass.getDeclaredMethod("injectCheck", AuthorActivity::class.java)
                method.isAccessible = true
                ComposeCallbacks.injectMethods[AuthorActivity::class.java] = method
            }
            method.invoke(null, this)
        } catch (e: Exception) {
            // The reflective call wraps the InjectException, so its message, the key authorId,
            // comes from e.cause when the wrapper carries none.
            val message = e.message
                ?: e.cause?.message
                ?: AuthorActivity::class.java.name + " params inject failed, check log"
            ComicClickHandler.showMessage(message)
            AppLog.e(e)
            this.finish()
        }
        this.setContentExtends { ScreenContent(this, 1)() }
    }
}
