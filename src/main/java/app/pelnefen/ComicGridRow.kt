package app.pelnefen

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.boot.ComicNavigator
import app.premium.ImageCard
import com.mellato.comics.common.model.ComicData

/**
 * One row of a comic grid of three columns: each comic's cover and name, a tap opens its detail
 * page. A row with fewer comics keeps the column widths and leaves the rest empty.
 */
@Composable
fun ComicGridRow(comic: List<ComicData>) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        comic.forEach { data ->
            ImageCard(Modifier.weight(1f), 0.75f, data.cover, data.name) { ComicNavigator.openDetail(data.mangaId) }
        }
        repeat(3 - comic.size) { Spacer(Modifier.weight(1f)) }
    }
}
