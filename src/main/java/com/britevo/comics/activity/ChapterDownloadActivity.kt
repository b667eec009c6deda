/*
 * Hosts a chapter download screen for one manga id. onCreate injects mangaId, title and showDetail
 * from the extras, and shows a toast and finishes when injection fails. It then asks the
 * Koin-provided DownloadQueueViewModel to load chapters for mangaId, copies showDetail into the
 * view model's loading flag, and sets ScreenContent built with 2 as the content.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.comics.DownloadQueueViewModel
import app.home.ScreenContent
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.wyjson.router.RouterHelper as ComposeCallbacks
import app.util.AppLog
import u0.Toaster as ComicClickHandler
import ud.setContentExtends

class ChapterDownloadActivity : AppCompatActivity() {
    @JvmField
    var mangaId: String? = null

    @JvmField
    var title: String? = null

    @JvmField
    var showDetail: Boolean = false
    /**
     * Koin resolves this lazily on first access, which comes after injection in onCreate.
     */
    val viewModel by viewModel<DownloadQueueViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // 通过 $$Param 类注入页面参数，并缓存反射结果
        try {
            // This is the same cached reflective lookup as the other activities, so only the first
            // launch pays for Class.forName and getDeclaredMethod.
            var method = ComposeCallbacks.injectMethods[ChapterDownloadActivity::class.java]
            if (method == null) {
                val paramClassName = ChapterDownloadActivity::class.java.name + "\$\$Param"
                var paramClass = ComposeCallbacks.paramClasses[paramClassName]
                if (paramClass == null) {
                    paramClass = Class.forName(paramClassName)
                    ComposeCallbacks.paramClasses[paramClassName] = paramClass
                }
                method = paramClass.getDeclaredMethod("injectCheck", ChapterDownloadActivity::class.java)
                method.isAccessible = true
                ComposeCallbacks.injectMethods[ChapterDownloadActivity::class.java] = method
            }
            method.invoke(null, this)
        } catch (e: Exception) {
            val message = e.message
                ?: e.cause?.message
                ?: ChapterDownloadActivity::class.java.name + " params inject failed, check log"
            ComicClickHandler.showMessage(message)
            AppLog.e(e)
            this.finish()
            return
        }
        // The key check in injectCheck does not rule out a null value, so a mangaId extra holding
        // null reaches this throw.
        val mangaId = this.mangaId
            ?: throw UninitializedPropertyAccessException("lateinit property mangaId has not been initialized")
        this.viewModel.loadChapters(mangaId)
        // showDetail comes from the detail extra and stays false when that extra is absent.
        this.viewModel.loading = this.showDetail
        this.setContentExtends { ScreenContent(this, 2)() }
    }
}
