package app.scroll.config

import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

/**
 * How a scrolling container's edges fade: each edge the content can still scroll towards fades over
 * [length] (at most half the container).
 */
data class ScrollConfig(val length: Dp = 16.dp)
