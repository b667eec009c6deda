package com.britevo.comics.activity

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import app.comics.HomeViewModel2
import app.home.ScreenContent
import com.mellato.comics.common.model.ComicData
import com.squareup.moshi.Types
import com.wyjson.router.Card
import com.wyjson.router.GoRouter
import download.ProviderFunction
import kotlin.LazyThreadSafetyMode
import ud.ChapterListContent

/**
 * 漫画列表 Activity (route /pages/comics/list), hosted by ScreenContent case 7. Extras: "title",
 * "zoneId" and "modId" (the module paged on), "list" (its first books, as the router put them).
 */
class ListActivity : AppCompatActivity() {
    var title: String? = null

    private val viewModel = lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ProviderFunction(this, 7).invoke() as HomeViewModel2 }

    fun getViewModel(): HomeViewModel2 = viewModel.value

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val extras = intent.extras
        title = extras?.getString("title")
        val vm = getViewModel()
        // The load-more request pages the module by zone and module id.
        vm.lastQuery = extras?.getString("zoneId")
        vm.lastTag = extras?.getString("modId")
        val books = readList(extras)
        if (books != null) {
            vm.results.value = books
            vm.displayedItems.value = books
        }
        val content = ScreenContent(this, 7)
        ChapterListContent.setAppContent(this, null, { content() }, 3)
    }

    /** The "list" extra: JSON through the router's JSON service, or the list itself. */
    private fun readList(extras: Bundle?): List<ComicData>? {
        val raw = extras?.get(Card.LIST_KEY) ?: return null
        if (raw is String) {
            val json = GoRouter.jsonService ?: return null
            return runCatching { json.parseObject<List<ComicData>>(raw, Types.newParameterizedType(List::class.java, ComicData::class.java)) }.getOrNull()
        }
        return (raw as? List<*>)?.filterIsInstance<ComicData>()
    }
}
