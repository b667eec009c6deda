package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.comics.FeedbackViewModel
import app.home.ScreenContent
import download.ProviderFunction
import kotlin.LazyThreadSafetyMode
import ud.ChapterListContent

/**
 * 意见反馈 Activity (route /pages/feedback), hosted by ScreenContent case 5.
 */
class FeedbackActivity : AppCompatActivity() {
    /** From the activity's view-model store and Koin scope (ProviderFunction kind 6). */
    val viewModel: Lazy<FeedbackViewModel> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProviderFunction(this, 6).invoke() as FeedbackViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = ScreenContent(this, 5)
        ChapterListContent.setAppContent(this, null, { content() }, 3)
    }
}
