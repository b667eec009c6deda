package helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.home2.HotWordsSection
import app.home2.SearchBar
import app.home2.showSearchHistory
import app.signin.ui.ComicListItemContent
import app.theme.AlphaColors

/**
 * The search screen (BridgeUtils.showDownloadSettings hosts it for the search activity): the
 * search bar cycling the hot words as hints, then either a spinner while a search runs, the found
 * comics, or the search history, the recommended comic, the hot words and the hot comics. The
 * getters are read here, so the screen follows the search view model's state. [keyword] is the
 * word the screen was opened with; the view model's load has already searched it.
 */
@Suppress("UNCHECKED_CAST")
@Composable
fun DownloadSettingsDialog(
    keyword: String,
    query: MutableState<String>,
    isSearching: () -> Any?,
    results: () -> Any?,
    hotComics: () -> Any?,
    recommendedName: () -> Any?,
    histories: () -> Any?,
    hotWords: () -> Any?,
    hintIndex: () -> Any?,
    onHintIndexChange: (Any?) -> Unit,
    onSearch: (Any?) -> Unit,
    onRemoveHistory: (Any?) -> Unit,
    onClearHistory: () -> Any?,
    onClearSearch: () -> Any?,
    onFocusRequest: () -> Any?,
    onOpenRecommended: () -> Any?,
) {
    val found = results() as List<Any>?
    Column(Modifier.fillMaxSize().statusBarsPadding()) {
        SearchBar(
            Modifier.padding(start = 16.dp, top = 8.dp, bottom = 8.dp),
            true,
            query,
            { hotWords() as List<String> },
            { hintIndex() as Int },
            { onHintIndexChange(it) },
            { onFocusRequest() },
            { onSearch(it) },
            { onClearSearch() },
        )
        when {
            isSearching() as Boolean -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
            // Found comics, with the matched words of their titles highlighted.
            found != null -> LazyColumn(Modifier.fillMaxSize()) {
                items(found.size) { ComicListItemContent(found, 0)(this, it) }
            }
            else -> LazyColumn(Modifier.fillMaxSize()) {
                val history = histories() as List<Any?>
                if (history.isNotEmpty()) {
                    item { showSearchHistory(history, onSearch, onRemoveHistory) { onClearHistory() } }
                }
                val name = recommendedName() as String?
                if (name != null) {
                    item {
                        Text(
                            name,
                            Modifier.fillMaxWidth().clickable { onOpenRecommended() }.padding(horizontal = 16.dp, vertical = 8.dp),
                            color = AlphaColors.contentAlpha(.8f)
                        )
                    }
                }
                item { HotWordsSection(hotWords() as List<String>, {}) { onSearch(it) } }
                val hot = hotComics() as List<Any>
                items(hot.size) { ComicListItemContent(hot, 1)(this, it) }
            }
        }
    }
}
