/*
 * Shows content cropped to part of its height, with a bottom edge effect while collapsed, and
 * animates to the full height once the shared loaded flag becomes true. The toggle slot receives
 * that same state, so the default ExpandToggle flips it and drives the animation.
 * ScaledMeasurePolicy computes the height from the animated progress.
 */
package app.comics.ui

import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.Dp

@Composable
fun FadeProgressBox(
    modifier: Modifier = Modifier,
    loaded: MutableState<Boolean> = remember { mutableStateOf(false) },
    toggle: @Composable BoxScope.(MutableState<Boolean>) -> Unit = ExpandToggleContent,
    progressMin: Float = 0.45f,
    position: Float = 1f,
    width: Dp,
    content: @Composable () -> Unit
) {
    val density = LocalDensity.current
    // Animates between progressMin and position. With the defaults that is 0.45 when not loaded
    // and 1 when loaded.
    val progress2 = animateFloatAsState(
        targetValue = if (loaded.value) position else progressMin,
        visibilityThreshold = 0.005f,
        label = ""
    )
    // Width in pixels, recomputed only when width changes. ScaledMeasurePolicy scales it as extra
    // height.
    val progressSpecWidth = remember(width) {
        with(density) { width.toPx() }
    }
    Box(modifier = modifier) {
        // Passes 40 to fadingBottomEdge while not loaded and 0 once loaded. clipToBounds hides
        // content beyond the reduced height.
        val edgeModifier = Modifier.clipToBounds().fadingBottomEdge(if (loaded.value) 0f else 40f)
        // Keyed on the State object, not its value, so the policy is not rebuilt every frame. It
        // reads progress2.value during measurement, so only layout reruns.
        val measurePolicy0 = remember(progressMin, progress2, position, progressSpecWidth) {
            ScaledMeasurePolicy(progress2, progressMin, position, progressSpecWidth)
        }
        Layout(content = content, modifier = edgeModifier, measurePolicy = measurePolicy0)
        // Emitted after the Layout so the toggle draws above the content.
        toggle(loaded)
    }
}

@Composable
fun BoxScope.ExpandToggle(expanded: MutableState<Boolean>) {
    // Placed in the Box's bottom-end corner. Cross-fades between the two label states whenever
    // expanded changes.
    AnimatedContent(
        targetState = expanded.value,
        modifier = Modifier.align(Alignment.BottomEnd),
        transitionSpec = { fadeIn() togetherWith fadeOut() },
        label = "",
        content = ExpandIconContent(expanded)
    )
}
