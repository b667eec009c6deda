/*
 * Gets the search view model from Koin and drives it with no screen, checking after each load what
 * it holds in its history and in its results.
 */
package jobs

import app.comics.ComicDetailViewModel3
import app.comics.StateAccessor
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.GlobalContext
import org.robolectric.RobolectricTestRunner

/** The search's rules: what the search records in its history, and what it searches. */
@RunWith(RobolectricTestRunner::class)
class SearchHistoryTest : JobTest() {
    @Test
    fun aBlankKeywordIsIgnoredKeywordsGoFirstInTheHistoryAndClearingEmptiesIt() {
        val search = GlobalContext.get().get<ComicDetailViewModel3>()
        // A keyword of only spaces: after half a second both the history and the results are still
        // null, so it was neither recorded nor searched.
        search.load("   ")
        Backend.idleFor(500)
        assertNull(search.source.value)
        assertNull(search.selectedComic.value)
        search.load("Moon")
        Backend.idleUntil { search.selectedComic.value != null && search.selectedChapter.value == null }
        search.load("Iron")
        // singleOrNull is null for zero or several results, so this waits for exactly one comic,
        // ending in Petal.
        Backend.idleUntil { search.selectedComic.value!!.singleOrNull()?.name?.endsWith("Petal") == true }
        // The newest keyword comes first.
        assertEquals(listOf("Iron", "Moon"), search.source.value)
        StateAccessor(search, 6)()
        // The history ends as an empty list, not null.
        Backend.idleUntil { search.source.value == emptyList<String>() }
    }
}
