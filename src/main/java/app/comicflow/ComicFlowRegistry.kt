package app.comicflow

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import com.britevo.comics.model.po.ChapterPo
import com.britevo.comics.model.po.ComicsPo
import com.britevo.comics.model.po.PagePo
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The pages currently loaded for a comic. */
class ComicContent(val pages: MutableState<List<PagePo>> = mutableStateOf(emptyList()))

/** The data flows of one comic: its info, chapters, purchased chapter indexes and page content. */
class ComicFlows(val mangaId: String) {
    @JvmField val comic = MutableStateFlow<ComicsPo?>(null)
    @JvmField val chapters = MutableStateFlow<List<ChapterPo>?>(null)
    val purchased = MutableStateFlow<List<Int>>(emptyList())
    val content = MutableStateFlow(ComicContent())
    /** Comics similar to this one, as the comic's detail load reports them. */
    val similar = MutableStateFlow<List<ComicsPo>>(emptyList())

    /** The comic info, as the reader's callers read it (comicData.state). */
    val state: StateFlow<ComicsPo?> get() = comic

    /** The comic info, under the name the reader's chapter-content event reads it (comicData.comics). */
    val comics: StateFlow<ComicsPo?> get() = comic
}

/** Holds the data flows of each open comic, by manga id. */
object ComicFlowRegistry {
    private val flows = HashMap<String, ComicFlows>()

    fun obtain(mangaId: String): ComicFlows = synchronized(flows) { flows.getOrPut(mangaId) { ComicFlows(mangaId) } }

    fun remove(mangaId: String) {
        synchronized(flows) { flows.remove(mangaId) }
    }
}
