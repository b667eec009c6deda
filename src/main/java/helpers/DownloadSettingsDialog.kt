package helpers

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.boot.ComicNavigator
import app.home2.HomeContent
import app.home2.SearchBar
import app.theme.AlphaColors
import com.mellato.comics.common.model.ComicData

/**
 * The search screen (BridgeUtils.showDownloadSettings hosts it for the search activity): the
 * search bar cycling the hot words as hints and, while no search results are shown, the recommended
 * comic; below them the first commit's list (HomeContent, built by HistoryListBuilder): a spinner
 * while a search runs, the found comics, or the search history, the hot words and the hot comics.
 * The getters are read there, so the screen follows the search view model's state. [keyword] is
 * the word the screen was opened with; the view model's load has already searched it.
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
        val name = recommendedName() as String?
        if (results() == null && name != null) {
            Text(
                name,
                Modifier.fillMaxWidth().clickable { onOpenRecommended() }.padding(horizontal = 16.dp, vertical = 8.dp),
                color = AlphaColors.contentAlpha(.8f)
            )
        }
        HomeContent(
            PaddingValues(),
            { isSearching() as Boolean },
            { results() as List<ComicData>? },
            { hotComics() as List<ComicData> },
            { histories() as List<String> },
            { onClearHistory() },
            { hotWords() as List<String> },
            { ComicNavigator.openDetail(it.mangaId) },
            { onSearch(it) },
            { onRemoveHistory(it) },
        )
    }
}
