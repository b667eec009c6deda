/*
 * Builds the content lambda for an AnimatedVisibilityScope: a looping image carousel with a round
 * close button laid over its top-left corner. Each page reads the current list from the
 * MutableState and picks an image by wrapping its index, so the carousel repeats the images in
 * order. The close button only calls onDismiss; hiding the content is left to whoever owns the
 * visibility state.
 */
package app.home.ui

import android.graphics.drawable.Drawable
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import dismiss.DismissListener
import m3.horizontalFadingEdges
import pager.rememberAutoScrollPagerState

/** Content shown inside an AnimatedVisibility: an auto-scrolling pager with a close button. */
fun closablePagerContent(
    items: MutableState<List<Drawable>>,
    onDismiss: DismissListener
): @Composable AnimatedVisibilityScope.() -> Unit = {
    Box {
        Column(
            verticalArrangement = Arrangement.spacedBy(8.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp)
        ) {
            // The starting page depends on the list size; with three images, starting at page 50
            // shows image 50 % 3 = 2 first.
            val initialFirstVisibleItem = when (items.value.size) {
                1 -> 1
                else -> 50
            }
            val pagerState = rememberAutoScrollPagerState(50, initialFirstVisibleItem, 2000L)

            // Page i shows image i modulo the list size; with five images, page 52 shows image 2.
            HorizontalPager(
                state = pagerState,
                modifier = Modifier
                    .horizontalFadingEdges(length = 4.dp)
                    .size(100.dp)
            ) { i -> ImageView(items.value[i % items.value.size]) }
        }

        // Declared after the Column in the same Box, so it draws on top of the pager; the 4dp
        // inner padding comes after clickable, so it counts toward the touch area, while the outer
        // 8dp does not.
        Box(
            modifier = Modifier
                .align(Alignment.TopStart)
                .padding(8.dp)
                .clip(RoundedCornerShape(50))
                .border(1.dp, Color.White, RoundedCornerShape(50))
                .background(Color.Black.copy(alpha = 0.3f), RectangleShape)
                .clickable { onDismiss() }
                .padding(4.dp)
        ) {
            // With a null contentDescription, accessibility services get no label for this button.
            Icon(
                imageVector = Icons.Filled.Close,
                contentDescription = null,
                modifier = Modifier.size(16.dp),
                tint = Color.White
            )
        }
    }
}
