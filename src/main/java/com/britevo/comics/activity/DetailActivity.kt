package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.comics.MangaViewModel
import app.home.ScreenContent
import app.ui.ActionRunner
import download.ServiceProvider
import kotlin.LazyThreadSafetyMode
import ud.ChapterListContent

/**
 * 漫画详情 Activity (route /pages/comics/detail), hosted by ScreenContent case 4. Requires the
 * "mangaId" extra.
 */
class DetailActivity : AppCompatActivity() {
    lateinit var mangaId: String

    /**
     * Resolved through the activity's view-model store and Koin scope, with mangaId as its
     * parameter (ActionRunner kind 24); lazy, so it reads mangaId after onCreate set it.
     */
    val viewModel: Lazy<MangaViewModel> = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ServiceProvider(8, this, ActionRunner(this, 24)).invoke() as MangaViewModel }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val id = intent.getStringExtra("mangaId")
        if (id == null) {
            // Without a comic there is nothing to show, and the view model can't be made.
            finish()
            return
        }
        mangaId = id
        viewModel.value.reload()
        val content = ScreenContent(this, 4)
        ChapterListContent.setAppContent(this, null, { content() }, 3)
    }
}
