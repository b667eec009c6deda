/*
 * Builds the ranking page: a top bar with a back button and title over a lazy list of ranked comic
 * rows. The page colour comes from an optional hex string and falls back to the theme background.
 * Tapping a row passes its mangaId to ComicNavigator.openDetail, while leaving the page is up to
 * onBack, and ClearClickHandler finishes RankingActivity.
 */
package app.ranking

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.boot.ComicNavigator
import app.ui.RankingRow
import com.britevo.comics.activity.RankingActivity
import com.mellato.comics.common.model.ComicData

/** kind 15: closes the ranking page. */
class ClearClickHandler(private val activity: RankingActivity, val kind: Int) : () -> Unit {
    override fun invoke() {
        activity.finish()
    }
}

object RankingComposables {
    /**
     * A ranking page: back arrow and [title] on top, then the comics of [items] in rank order
     * (cover, rank, name, categories); a tap opens the comic. [bgType] is an optional "#RRGGBB"
     * page colour; with [styleId] above 0 the top three ranks are highlighted.
     */
    @Composable
    fun RankingList(title: String, styleId: Int, bgType: String?, items: List<*>, onBack: () -> Unit) {
        // Parsed only when bgType changes; a malformed string makes parseColor throw, which
        // runCatching turns into null so the theme colour is used.
        val background = remember(bgType) {
            bgType?.let { runCatching { Color(android.graphics.Color.parseColor(it)) }.getOrNull() }
        } ?: MaterialTheme.colors.background
        // Entries that are not ComicData are dropped before numbering, so for [a, x, b] with x not
        // a comic, b gets rank 2.
        val comics = remember(items) { items.filterIsInstance<ComicData>() }
        // The background is applied before statusBarsPadding, so the colour also fills behind the
        // status bar while the content starts below it.
        Column(Modifier.fillMaxSize().background(background).statusBarsPadding()) {
            Row(Modifier.fillMaxWidth().height(56.dp), verticalAlignment = Alignment.CenterVertically) {
                IconButton(onClick = onBack) { Icon(Icons.Filled.ArrowBack, contentDescription = null) }
                Text(title, fontSize = 16.sp, fontWeight = FontWeight.Bold, maxLines = 1, overflow = TextOverflow.Ellipsis)
            }
            LazyColumn(
                contentPadding = androidx.compose.foundation.layout.PaddingValues(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
            ) {
                // Ranks count from 1; only ranks 1 to 3 are highlighted, and only when styleId is
                // above 0. Keys are mangaIds, so a duplicate id makes LazyColumn throw.
                itemsIndexed(comics, key = { _, comic -> comic.mangaId }) { index, comic ->
                    RankingRow(index + 1, comic, styleId > 0 && index < 3, Modifier) { ComicNavigator.openDetail(comic.mangaId) }
                }
            }
        }
    }
}
