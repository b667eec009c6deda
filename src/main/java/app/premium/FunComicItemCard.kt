package app.premium

import androidx.compose.foundation.layout.width
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.mellato.comics.common.model.ComicData

/**
 * One featured comic of the premium sheet: its cover above its name. A tap on either calls onClick.
 */
@Composable
fun FunComicItemCard(comic: Any, onClick: () -> Unit) {
    val data = comic as ComicData
    ImageCard(Modifier.width(96.dp), 0.75f, data.cover, data.name, onClick)
}
