/*
 * Holds the reader's placeholder views and its scrolling page list. showLoadFailed and showLoading
 * fill a square area with an error icon and message or a loading text. showPageList removes
 * duplicate pages, groups them by chapter in the order they first appear, and shows each chapter's
 * pages with a title that is looked up in the background. A chapter navigation bar comes after the
 * pages, and an optional bottom panel sits below the list. Taps, scroll state and the first
 * visible index are reported back through the callbacks the caller passes in.
 */
package app.reader

import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.animateScrollBy
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.layout.onPlaced
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.setup.SetupRepository
import app.text.LoadingTexts
import app.theme.AlphaColors.contentColor
import com.toonink.funcomics.R
import com.britevo.comics.model.po.PagePo
import kotlinx.coroutines.launch
import net.engawapg.lib.zoomable.rememberZoomState
import net.engawapg.lib.zoomable.zoomable
import org.koin.compose.koinInject

@Composable
fun showLoadFailed(msg: String) {
    Column(
        verticalArrangement = Arrangement.spacedBy(16.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier.aspectRatio(1f).fillMaxWidth()
    ) {
        Image(
            painterResource(R.drawable.ic_empty_network),
            contentDescription = null,
            modifier = Modifier.size(100.dp)
        )
        Text(msg, color = contentColor(0.5f), fontSize = 14.sp, fontWeight = FontWeight.Medium)
    }
}


@Composable
fun showLoading() {
    // The text is picked once and kept across recompositions, and the !! throws if pick returns
    // null.
    val msg = remember { LoadingTexts.pick() }!!

    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier.aspectRatio(1f).fillMaxWidth()
    ) {
        Text(msg, color = contentColor(0.5f), fontSize = 18.sp, fontWeight = FontWeight.Bold)
    }
}


@Composable
fun showPageList(
    listState: LazyListState,
    pages: List<PagePo>,
    onPrevChapter: () -> Unit,
    onNextChapter: () -> Unit,
    scrollEnabled: () -> Boolean,
    isPanelVisible: () -> Boolean,
    setPanelVisible: (Boolean) -> Unit,
    isMenuVisible: () -> Boolean,
    setMenuVisible: (Boolean) -> Unit,
    onFirstVisibleChange: (Int) -> Unit,
    onReachEnd: () -> Unit,
    onToggleMenu: () -> Unit
) {
    val density = LocalDensity.current
    val scope = rememberCoroutineScope()
    // Set by onPlaced and read by handleTap, it stays zero until the list is first placed, so
    // before that any tap below the top edge scrolls forward.
    val viewportSize = remember { mutableStateOf(IntSize.Zero) }
    // Distance scrolled by a tap on the upper or lower part of the list
    val scrollDistance = remember { with(density) { 500.dp.toPx() } }
    val zoomState = rememberZoomState(maxScale = 5f)

    // Taps on the upper or lower third scroll the list, other taps toggle the menu
    val handleTap: (Offset) -> Unit = remember {
        { offset ->
            val height = viewportSize.value.height
            // With a height of 1500 px, a tap at y=400 scrolls back, y=1100 scrolls forward and
            // y=700 toggles the menu. When scrolling is disabled, every tap toggles the menu.
            when {
                !scrollEnabled() -> onToggleMenu()
                offset.y < height / 3f -> scope.launch { listState.animateScrollBy(-scrollDistance) }
                offset.y > height * 2f / 3f -> scope.launch { listState.animateScrollBy(scrollDistance) }
                else -> onToggleMenu()
            }
        }
    }

    // derivedStateOf makes readers react only when the index changes, not on every scrolled pixel.
    val firstVisibleIndex = remember { derivedStateOf { listState.firstVisibleItemIndex } }

    // Deduplicate pages by chapterIdx_pageIdx, then group them by chapterIdx
    val pagesByChapter = remember(pages) {
        pages.distinctBy { "${it.chapterIdx}_${it.pageIdx}" }.groupBy { it.chapterIdx }
    }
    // groupBy keeps the order in which chapters first appear, which is also the order they are
    // drawn in below.
    val chapterIds = pagesByChapter.keys

    val context = androidx.compose.ui.platform.LocalContext.current
    val setupRepository = koinInject<SetupRepository>()
    // A chapter has no entry until its lookup finishes, so ReaderPage gets a null title in the
    // meantime.
    val chapterTitles = remember { mutableStateMapOf<Int, String>() }
    val setup = setupRepository.setup.value

    // Load the title of every chapter in the list
    LaunchedEffect(chapterIds, setup) {
        chapterIds.forEach { chapterIdx ->
            launch {
                chapterTitles[chapterIdx] = setup.chapterTitle(context, chapterIdx)
            }
        }
    }

    // Keying on pages as well makes the callback fire again when the page list is replaced, even
    // if the index stays the same.
    LaunchedEffect(firstVisibleIndex.value, pages) {
        onFirstVisibleChange(firstVisibleIndex.value)
    }

    // Hide the menu once the user starts scrolling
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress && isMenuVisible()) {
            setMenuVisible(false)
        }
    }

    // Fires each time the list loses the ability to scroll forward. That includes the first
    // composition when the content does not fill the viewport.
    LaunchedEffect(listState.canScrollForward) {
        if (!listState.canScrollForward) {
            onReachEnd()
        }
    }

    val lastTapTime = remember { mutableLongStateOf(0L) }
    // Starting a scroll clears the time recorded for the last tap.
    LaunchedEffect(listState.isScrollInProgress) {
        if (listState.isScrollInProgress) {
            lastTapTime.longValue = 0L
        }
    }

    Column(
        verticalArrangement = androidx.compose.foundation.layout.Arrangement.Top
    ) {
        // This is read once per composition, so a change takes effect when this Column recomposes.
        val userScrollEnabled = scrollEnabled()
        LazyColumn(
            state = listState,
            modifier = Modifier
                .weight(1f)
                .fillMaxWidth()
                .onPlaced { viewportSize.value = it.size }
                .zoomable(zoomState, onTap = { offset ->
                    if (!listState.isScrollInProgress) {
                        lastTapTime.longValue = System.currentTimeMillis()
                        handleTap(offset)
                    }
                }),
            userScrollEnabled = userScrollEnabled
        ) {
            pagesByChapter.forEach { (chapterIdx, chapterPages) ->
                items(chapterPages, key = { "${it.chapterIdx}_${it.pageIdx}" }) { pageItem ->
                    ReaderPage(pageItem, chapterTitles[chapterIdx], onClick = { setPanelVisible(!isPanelVisible()) })
                }
            }

            // The navigation bar is the last item, so reaching the end of the list means reaching
            // this bar.
            item {
                ChapterNavBar(onPrev = onPrevChapter, onNext = onNextChapter)
            }
        }

        // The list takes the remaining height through weight, so a visible panel shortens the list
        // instead of covering it.
        if (isPanelVisible()) {
            ReaderBottomPanel(Modifier.fillMaxWidth(), null) { setPanelVisible(false) }
        }
    }
}
