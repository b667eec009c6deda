/*
 * Draws a list header row whose primary-colour tint and light-gray divider fade in once the list
 * scrolls past the top bar area. A derived boolean from the LazyListState decides visibility. An
 * animated alpha follows it from 0 to 1. Both draw modifiers paint with that alpha. The same
 * boolean and onClick go to ScrollTopIcon, and a trailing article icon button calls onScroll.
 */
package app.ui3

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.statusBars
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.twotone.Article
import androidx.compose.runtime.Composable
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.dp
import app.ui.ChapterItemRow

@Composable
fun ScrollTopButton(
    modifier: Modifier,
    onClick: () -> Unit,
    lazyState: LazyListState,
    onScroll: () -> Unit,
) {
    val density = LocalDensity.current
    val statusBars = WindowInsets.statusBars
    // Top bar height plus the status bar inset, in pixels
    val topBarHeight = with(density) { 56.dp.toPx() } + statusBars.getTop(density)
    // Keying remember on topBarHeight rebuilds the check when the density or status bar inset
    // changes. derivedStateOf makes scrolling recompose only when the boolean actually flips.
    // Example: at density 2.75, 56dp is 154px; with a 66px status bar the threshold is 220px. The
    // flag is true once item 0 is scrolled 220px or more, or whenever any later item is first.
    val shouldShowTopButton by remember(topBarHeight) {
        derivedStateOf {
            lazyState.firstVisibleItemIndex > 0 ||
                    lazyState.firstVisibleItemScrollOffset >= topBarHeight
        }
    }
    val color = MaterialTheme.colors.primary
    // Animates with the default spec between fully hidden at 0 and fully shown at 1.
    val alpha4Top by animateFloatAsState(
        targetValue = if (shouldShowTopButton) 1f else 0f,
        label = ""
    )
    Column(
        modifier = modifier.fillMaxWidth()
    ) {
        ChapterItemRow(
            modifier = Modifier.drawWithContent {
                // The rectangle is drawn after the row's content, in primary colour at the
                // animated alpha.
                drawContent()
                drawRect(color, alpha = alpha4Top)
            },
            iconContent = { ScrollTopIcon(shouldShowTopButton, onClick) },
            trailingContent = {
                        IconButton(
                            onClick = onScroll
                        ) {
                            Icon(
                                Icons.AutoMirrored.TwoTone.Article,
                                contentDescription = "Article",
                            )
                        }
            }
        )
        // A 1dp divider that fades with the same alpha, so it appears together with the row tint.
        Spacer(
            Modifier.fillMaxWidth().height(1.dp)
                .drawWithContent {
                    drawContent()
                    drawRect(Color.LightGray, alpha = alpha4Top)
                }
        )
    }
}
