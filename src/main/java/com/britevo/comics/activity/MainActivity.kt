package com.britevo.comics.activity

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.navigation.NavHostController
import app.dialog.DialogHost
import app.home.ScreenContent
import download.ProviderFunction
import kotlin.LazyThreadSafetyMode
import ud.ChapterListContent

/**
 * 主页 Activity (route /pages/home): the five bottom tabs, hosted by ScreenContent case 8.
 * The "page" extra (discover, premium, mine, ...) is the tab to start on; null starts on Discover.
 */
class MainActivity : AppCompatActivity() {
    var page: String? = null

    /** Set by ScreenContent on every composition, so the activity can navigate from outside it. */
    lateinit var navController: NavHostController

    /** The dialog host rendered above the tabs, from the activity's Koin scope. */
    val viewModel: Lazy<DialogHost> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProviderFunction(this, 9).invoke() as DialogHost }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        page = intent.getStringExtra("page")
        val content = ScreenContent(this, 8)
        ChapterListContent.setAppContent(this, null, { content() }, 3)
    }

    /** A /pages/home route with clearTop reaches the running activity here: it opens the tab asked for. */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        val requested = intent.getStringExtra("page") ?: return
        page = requested
        if (::navController.isInitialized) navController.navigate(requested)
    }
}
