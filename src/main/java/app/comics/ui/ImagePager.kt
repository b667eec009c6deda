/*
 * Shows a horizontally swiping carousel of home swipe items with a page indicator below it and
 * optional quick links, plus a rounded, clickable cover image. showPager keeps one pager state
 * that both the HorizontalPager and the indicator read, so the highlighted dot follows the current
 * page. The ImagePager object only forwards to the two top-level composables.
 */
package app.comics.ui

import actions.ComposeHelpers
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PageSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import app.home3.HomeComponents.QuickLinks
import app.theme.AlphaColors
import coil.request.ImageRequest

@Composable
fun showPager(showArrows: Boolean, list: List<Any>, onDragStart: (Any) -> Unit) {
    val pagerState = ComposeHelpers.rememberPagerState()

    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 12.dp)
    ) {
        Column(
            modifier = Modifier.fillMaxWidth(),
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The 48dp content padding on each side leaves room for neighbouring pages to show at
            // the edges. Each page is drawn by invoking the composable returned by
            // SwipePagerContent with the pager scope and page index, and clicks are reported
            // through onDragStart.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier.fillMaxWidth(),
                contentPadding = PaddingValues(horizontal = 48.dp),
                pageSize = PageSize.Fill
            ) { page ->
                SwipePagerContent(
                    swipes = list as List<com.mellato.comics.common.model.HomeSwipe>,
                    pagerState = pagerState,
                    onSwipeClick = onDragStart
                )(this, page)
            }
            // The modulo keeps the selected dot within 0 until list.size, so page 7 with 3 items
            // selects dot 1. An empty list skips the modulo, which would otherwise divide by zero,
            // and selects 0.
            PageIndicatorRow(
                selectedPage = if (list.isEmpty()) 0 else pagerState.currentPage % list.size,
                pageCount = list.size,
                modifier = Modifier.padding(start = 16.dp, top = 4.dp, end = 16.dp, bottom = 4.dp)
            )
        }
        // Quick links sit below the pager column only when showArrows is true.
        if (showArrows) QuickLinks()
    }
}

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
@Composable
fun showImage(modifier: Modifier, imageData: String, onClick: () -> Unit) {

    val ctx = LocalContext.current
    // Keyed on imageData, so the request with crossfade is built once per image string and reused
    // across recompositions.
    val imageRequest = remember(imageData) {
        ImageRequest.Builder(ctx).apply {
            data(imageData)
            crossfade(true)
        }.build()
    }

    Surface(
        onClick = onClick,
        modifier = modifier,
        shape = RoundedCornerShape(12.dp),
        color = AlphaColors.withAlpha(0.3f)
    ) {
        CoverImageContent(
            request = imageRequest

        )
    }
}

/** The pager composables above in the form their callers use: ImagePager.f(...). */
object ImagePager {
    @Composable
    fun showPager(showArrows: Boolean, list: List<Any>, onDragStart: (Any) -> Unit) =
        app.comics.ui.showPager(showArrows, list, onDragStart)

    /**
     * Same as showPager above, since both names reach the same top-level function.
     */
    @Composable
    fun Content(showArrows: Boolean, list: List<Any>, onDragStart: (Any) -> Unit) =
        app.comics.ui.showPager(showArrows, list, onDragStart)

    @Composable
    fun showImage(modifier: Modifier, url: String, onClick: () -> Unit) =
        app.comics.ui.showImage(modifier, url, onClick)
}
