/*
 * Shows Compose content built from ScreenContent with no explicit theme, and reads no intent
 * extras.
 */
package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.runtime.internal.composableLambdaInstance
import download.ProviderFunction
import app.home.ScreenContent
import kotlin.LazyThreadSafetyMode
import ud.ChapterListContent

class SettingActivity : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val content = ScreenContent(this, 11)
        ChapterListContent.setAppContent(this, null, composableLambdaInstance(-69830846, true, content), 3)
    }

    /**
     * Although declared after onCreate, this property is set at construction. Being lazy,
     * ProviderFunction(this, 11) runs only on the first read of value.
     */
    val viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED, ProviderFunction(this, 11))
}
