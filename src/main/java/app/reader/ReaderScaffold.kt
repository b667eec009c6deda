/*
 * Builds the reader's top bar: an elevated row with a back arrow, a one-line title and a round
 * menu button, followed by caller-supplied content in the same column. The title shows the view
 * model's page index plus one and is refreshed by an effect whenever the page index read during
 * composition changes. The ReaderScaffold object forwards each call unchanged to the top-level
 * functions, and its invoke lets callers write ReaderScaffold(...) as a shorthand for
 * ReaderScreen.
 */
package app.reader

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.contentColorFor
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.material.icons.filled.Menu
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.comics.ComicDetailViewModel2

/**
 * A circular surface holding the menu icon, tinted with the content colour for the primary colour
 * at 10% alpha, that runs onClick when tapped.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReaderSurface(
    onClick: () -> Unit
) {
    Surface(
        onClick = onClick,
        shape = CircleShape,
        color = contentColorFor(MaterialTheme.colors.primary).copy(alpha = 0.1f)
    ) {
        Icon(Icons.Filled.Menu, contentDescription = null, modifier = Modifier.padding(8.dp))
    }
}

@Composable
fun ReaderIconButton(onClick: () -> Unit) {
    IconButton(onClick = onClick, modifier = Modifier) {
        Icon(imageVector = Icons.Filled.ArrowBack, contentDescription = null)
    }
}

@Composable
fun ReaderScreen(
    readerVM: ComicDetailViewModel2,
    onBack: () -> Unit,
    onMenu: () -> Unit,
    topBarContent: @Composable ColumnScope.() -> Unit
) {
    val chapter = remember { mutableStateOf("") }
    // Reading the state value here subscribes this composable, so a page change recomposes it and
    // restarts the effect keyed on the new index.
    val pageIndex = readerVM.pageIndexState.value
    LaunchedEffect(pageIndex) {
        // A null index gives an empty title, and index 0 shows as 1.
        chapter.value = readerVM.pageIndexState.value?.let { "${it + 1}" } ?: ""
    }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = Modifier.fillMaxWidth()
    ) {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            elevation = 10.dp
        ) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                ReaderIconButton(onBack)
                Text(text = chapter.value, modifier = Modifier.weight(1f), maxLines = 1)
                ReaderSurface(onMenu)
            }
        }
        topBarContent()
    }
}

/** The reader composables above in the form their callers use: ReaderScaffold.f(...). */
object ReaderScaffold {
    @Composable
    fun ReaderSurface(onClick: () -> Unit) = app.reader.ReaderSurface(onClick)

    @Composable
    fun ReaderIconButton(onClick: () -> Unit) = app.reader.ReaderIconButton(onClick)

    @Composable
    fun ReaderScreen(
        readerVM: ComicDetailViewModel2,
        onBack: () -> Unit,
        onMenu: () -> Unit,
        topBarContent: @Composable ColumnScope.() -> Unit
    ) = app.reader.ReaderScreen(readerVM, onBack, onMenu, topBarContent)

    /**
     * Does the same as ReaderScreen; the operator makes the object itself callable.
     */
    @Composable
    operator fun invoke(
        readerVM: ComicDetailViewModel2,
        onBack: () -> Unit,
        onMenu: () -> Unit,
        topBarContent: @Composable ColumnScope.() -> Unit
    ) = app.reader.ReaderScreen(readerVM, onBack, onMenu, topBarContent)
}
