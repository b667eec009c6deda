/*
 * A Compose content slot whose two constructors fix its kind and pack their arguments into five
 * untyped fields; invoke casts them back and passes them to DownloadsTab or ListHeader.
 * DownloadsTab reads the comic list and the download queue and routes each tap either to the
 * selection callback or to the router. ListHeader reads the balance, loading flag and entries
 * through lambdas on each composition, and writes the tapped entry into the shared selection state
 * before calling the item callback.
 */
package content

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.comics.DownloadQueueViewModel
import app.comics.LibraryViewModel
import app.comics.home.ComicListProvider
import app.compose.runComposable
import app.ui.comics.ComicCard
import com.mellato.comics.common.model.ComicData
import com.toonink.funcomics.R
import com.wyjson.router.Card
import com.wyjson.router.GoRouter

/**
 * Composable content chosen by kind. Kind 0 is the Downloads tab of the library: a grid of the
 * downloaded comics; in edit mode a tap adds or removes the comic from the selection, otherwise it
 * opens the comic's download page. Kind 1 is the header of LibraryScreens.ItemListScreen: the
 * balance, a progress bar while loading and the extra entries, each handed to the item callback.
 */
class ContentLambda private constructor(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val fourth: Any?,
    private val fifth: Any?
) : Function2<Composer, Int, Unit> {

    /**
     * Kind 0: the fields hold, in order, the library and download view models, the edit flag, the
     * selection state and the selection callback.
     */
    constructor(
        library: LibraryViewModel?,
        downloads: DownloadQueueViewModel?,
        editing: MutableState<*>,
        selection: MutableState<*>,
        onSelectionChange: Function1<*, *>
    ) : this(0, library, downloads, editing, selection, onSelectionChange)

    /**
     * Kind 1: the loading flag, balance and entries are lambdas read at composition time; the
     * selection state is the last field.
     */
    constructor(
        isLoading: Function0<*>?,
        balance: Function0<*>?,
        entries: Function0<*>?,
        onItem: Function1<*, *>?,
        selection: MutableState<*>
    ) : this(1, isLoading, balance, entries, onItem, selection)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(composer: Composer, changed: Int) {
        // Any kind other than 0 draws the header, so each cast depends on the constructor that set
        // the kind; a field of another type would throw ClassCastException here.
        when (kind) {
            0 -> composer.runComposable {
                DownloadsTab(
                    first as LibraryViewModel?,
                    second as DownloadQueueViewModel?,
                    third as MutableState<Any?>,
                    fourth as MutableState<Any?>,
                    fifth as (Any?) -> Any?
                )
            }
            else -> composer.runComposable {
                ListHeader(
                    first as (() -> Any?)?,
                    second as (() -> Any?)?,
                    third as (() -> Any?)?,
                    fourth as ((Any?) -> Any?)?,
                    fifth as MutableState<Any?>
                )
            }
        }
    }
}

@androidx.compose.runtime.Composable
private fun DownloadsTab(
    library: LibraryViewModel?,
    downloads: DownloadQueueViewModel?,
    editing: MutableState<Any?>,
    selection: MutableState<Any?>,
    onSelectionChange: (Any?) -> Any?
) {
    @Suppress("UNCHECKED_CAST")
    val comics = if (library == null) emptyList() else ComicListProvider(library, 2).invoke() as List<ComicData>
    // Only a Boolean true counts as editing; null or any other value leaves the normal mode.
    val isEditing = editing.value == true
    Column(Modifier.fillMaxSize()) {
        // Comics whose chapters are still downloading are counted above the grid.
        val pending = downloads?.queue?.size ?: 0
        // A null view model or queue counts as 0 and hides the line; with 3 queued it reads the
        // downloading string followed by "(3)".
        if (pending > 0) {
            Text(
                "${stringResource(R.string.download_chapter_state_downloading)} ($pending)",
                Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
                style = MaterialTheme.typography.caption
            )
        }
        LazyVerticalGrid(
            columns = GridCells.Fixed(3),
            modifier = Modifier.fillMaxSize(),
            contentPadding = PaddingValues(16.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // Items are keyed by mangaId, so ids must be unique in the list, since
            // LazyVerticalGrid throws on duplicate keys; selection.value must hold a List for the
            // isSelected check.
            items(comics, key = { it.mangaId }) { comic ->
                ComicCard(
                    modifier = Modifier.aspectRatio(0.75f),
                    imageData = comic.cover,
                    title = comic.name,
                    subTitle = comic.author,
                    showGradientButton = isEditing,
                    showDivider = false,
                    isSelected = (selection.value as List<*>).contains(comic),
                ) {
                    // The edit flag read during composition decides what a tap does.
                    if (isEditing) {
                        onSelectionChange(comic)
                    } else {
                        // Outside edit mode the download page receives the comic's mangaId and
                        // title as extras.
                        val request = GoRouter.build("/pages/comics/download")
                        request.extras.putString("mangaId", comic.mangaId)
                        request.extras.putString("title", comic.name)
                        Card.navigate(request, null)
                    }
                }
            }
        }
    }
}

@androidx.compose.runtime.Composable
private fun ListHeader(
    isLoading: (() -> Any?)?,
    balance: (() -> Any?)?,
    entries: (() -> Any?)?,
    onItem: ((Any?) -> Any?)?,
    selection: MutableState<Any?>
) {
    Column(Modifier.fillMaxWidth().padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(stringResource(R.string.my_balance), Modifier.weight(1f))
            // A null balance lambda, or a null result from it, shows 0.
            Text((balance?.invoke() ?: 0).toString(), style = MaterialTheme.typography.h6)
        }
        // Only a result of exactly true shows the bar; null or any other value hides it.
        if (isLoading?.invoke() == true) {
            LinearProgressIndicator(Modifier.fillMaxWidth())
        }
        (entries?.invoke() as List<*>?).orEmpty().forEach { entry ->
            Text(
                entry.toString(),
                Modifier
                    .fillMaxWidth()
                    .clickable {
                        // The selection is set before onItem runs, so a callback that reads the
                        // selection state sees the tapped entry.
                        selection.value = entry
                        onItem?.invoke(entry)
                    }
                    .padding(vertical = 8.dp)
            )
        }
    }
}
