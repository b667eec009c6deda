package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import app.comics.PurchaseViewModel2
import app.home.ScreenContent
import app.ui5.SpecialGoodsLifecycleCoroutine
import download.ProviderFunction
import kotlin.LazyThreadSafetyMode
import ti.CoroutineLauncher
import ud.ChapterListContent

/**
 * 限时特惠弹窗 Activity (route /pages/special), hosted by ScreenContent case 12; closing it
 * (ActionRunner kind 28) finishes without animation.
 */
class SpecialGoodsDialogActivity : AppCompatActivity() {
    /** Read from Java (SpecialGoodsLifecycleCoroutine) as a field. */
    @JvmField
    val viewModel: Lazy<PurchaseViewModel2> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProviderFunction(this, 12).invoke() as PurchaseViewModel2 }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The purchase view model follows this activity's lifecycle.
        CoroutineLauncher.launch(lifecycleScope, null, null, SpecialGoodsLifecycleCoroutine(this, null), 3)
        val content = ScreenContent(this, 12)
        ChapterListContent.setAppContent(this, null, { content() }, 3)
    }
}
