/*
 * Gives callers one entry point to comic data: most suspend methods hand the repository itself to
 * a request object, such as ChaptersRequest, SaveReadHistory or SyncRecordsCoroutine, which works
 * against comicApi and mainDatabase. The DAO fields are taken from mainDatabase on first read and
 * then kept.
 */
package app.billing

import app.api.ComicApi
import com.britevo.comics.MainDatabase
import com.britevo.comics.model.dto.ChapterHistoryDto
import com.britevo.comics.model.po.ComicsPo
import com.britevo.comics.model.po.ReadHistory
import app.page.db.ChapterDao
import app.page.db.ComicDao
import app.page.db.DownloadDao
import app.page.db.FavouriteDao
import app.page.db.IntListDao
import app.page.db.PageDao
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.withContext

/** The comics repository: the comic API plus the app's database. */
class ComicRepository(
    val mainDatabase: MainDatabase,
    val comicApi: ComicApi
) {
    val api: ComicApi get() = comicApi

    /**
     * A plain map that lives as long as the repository; nothing in this class fills or clears it.
     */
    val similarCache: MutableMap<String, List<ComicsPo>> = mutableMapOf()

    fun getChapterHistory(): ChapterHistoryDto = mainDatabase.chapterHistoryDao()

    /**
     * JvmName renames this getter, which would otherwise compile to getChapterHistory() and clash
     * on the JVM with the function above; all three accessors return
     * mainDatabase.chapterHistoryDao().
     */
    @get:JvmName("chapterHistoryProperty")
    val chapterHistory: ChapterHistoryDto get() = mainDatabase.chapterHistoryDao()

    fun readHistoryDao(): ChapterHistoryDto = mainDatabase.chapterHistoryDao()

    val comicDao: ComicDao by lazy { mainDatabase.chapterDao() }

    val chapterDao: ChapterDao by lazy { mainDatabase.comicDao() }

    val pageDao: PageDao by lazy { mainDatabase.purchaseRecordDao() }

    val goodsDao: IntListDao by lazy { mainDatabase.downloadRecordDao() }

    /**
     * Unlike the delegated DAOs above, these two expose the Lazy itself, so callers read .value;
     * the DAO is still built only on that first read.
     */
    val historyDao: Lazy<FavouriteDao> = lazy { mainDatabase.readHistoryDao() }

    val purchaseDao: Lazy<DownloadDao> = lazy { mainDatabase.pageDao() }

    suspend fun loadComic(mangaId: String, callback: ((data: List<ComicsPo>) -> Unit)? = null): ComicsPo? =
        requestComicData(mangaId, callback)

    suspend fun loadChapters(mangaId: String) = ChaptersRequest(this, mangaId).run()

    /** The indexes of the comic's chapters that the signed-in user bought; null when signed out. */
    suspend fun queryWithScope(mangaId: String): List<Int>? =
        withContext(Dispatchers.IO) { RequestComicPurchaseDataCoroutine(this@ComicRepository, mangaId)() as List<Int>? }

    suspend fun getReadHistory(mangaId: String, chapterIdx: Int): ReadHistory? =
        coroutineScope { ChapterHistoryFetcher(this@ComicRepository, mangaId, chapterIdx).fetch(this) }

    /**
     * Stores the page position through SaveReadHistory; coroutineScope returns only after all work
     * launched in the scope handed to save has finished.
     */
    suspend fun loadPageRange(mangaId: String, chapterIdx: Int, pageIdx: Int) {
        coroutineScope { SaveReadHistory(this@ComicRepository, mangaId, chapterIdx, pageIdx).save(this) }
    }

    suspend fun fetchAndMapAllChapterPages(mangaId: String, chapterIdx: Int) =
        FetchAndMapCoroutine(this, mangaId, chapterIdx)()

    suspend fun fetchAuthor(authorId: String) = RequestAuthorDataCoroutine(this, authorId)()

    suspend fun fetchComic(comicId: String, eventType: String) {
        LogComicDataCall(comicId, eventType, this).call()
    }

    /**
     * records must be a non-null List, or the cast throws before any sync starts; downloadFlow,
     * favouriteFlow and readFlow pass kinds 0, 1 and 2 to SyncRecordsCoroutine.
     */
    suspend fun downloadFlow(records: Any?): List<ComicsPo> = comicsOf(0, records as List<*>)

    suspend fun favouriteFlow(records: Any?): List<ComicsPo> = comicsOf(1, records as List<*>)

    suspend fun readFlow(mangaIds: List<String>): List<ComicsPo> = comicsOf(2, mangaIds)

    /**
     * The flow's body runs SyncRecordsCoroutine with the collector as its emitter; first() takes
     * the first emitted value and cancels the rest, or throws NoSuchElementException if nothing is
     * emitted. The cast checks only that the value is a List, so a wrong element type fails when
     * an element is read.
     */
    @Suppress("UNCHECKED_CAST")
    private suspend fun comicsOf(kind: Int, records: List<*>): List<ComicsPo> =
        flow<Any?> { SyncRecordsCoroutine(kind, this@ComicRepository)(this, records) }.first() as List<ComicsPo>
}
