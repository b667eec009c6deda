/*
 * Holds the function objects behind SurfaceComposables: a body that lays out a surface's bars and
 * content, a background painter, and two restart lambdas that re-run ThemedSurface and ColoredBox
 * with their captured arguments. The file-wide suppression lets the code refer to members that
 * Kotlin would otherwise report as invisible.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import app.compose.asComposable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.getValue
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.unit.Density
import app.compose.runComposable

/**
 * Body of SurfaceComposables.ThemedSurface: [title] on top, [subtitle] at the bottom and [content]
 * between them. With [fillHeight] the content takes the whole height behind both bars and gets
 * their heights as padding; otherwise it takes the height left between them and no padding.
 */
class SurfaceContentLambda(
    private val content: ComposableLambda,
    private val density: Density,
    private val title: Function2<*, *, *>?,
    private val subtitle: Function2<*, *, *>?,
    private val fillHeight: Boolean,
) : (Composer, Int) -> Unit {
    /**
     * When the low two bits of changed equal 2, the caller marked the arguments unchanged. If the
     * composer may also skip, the whole group is skipped and the earlier layout stays.
     */
    override fun invoke(composer: Composer, changed: Int) {
        if ((changed and 3) == 2 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            composer.runComposable { Body() }
        }
    }

    @Suppress("UNCHECKED_CAST")
    @Composable
    private fun Body() {
        // content arrives as a ComposableLambda and is used as a composable that takes the content
        // padding. title and subtitle are cast to composables with no arguments, and a null bar
        // draws nothing.
        val body = content.asComposable<@Composable (PaddingValues) -> Unit>()
        val top = title as (@Composable () -> Unit)?
        val bottom = subtitle as (@Composable () -> Unit)?
        if (fillHeight) {
            // Both heights start at 0 and are set by onSizeChanged after layout. The first frame
            // therefore gets zero padding, and the recomposition after it gets the measured size,
            // e.g. a 168 px title at density 2.0 becomes 84.dp of top padding.
            var topHeight by remember { mutableIntStateOf(0) }
            var bottomHeight by remember { mutableIntStateOf(0) }
            val padding = with(density) { PaddingValues(top = topHeight.toDp(), bottom = bottomHeight.toDp()) }
            // body is placed first, so the bars placed after it in the Box draw on top of it.
            Box(Modifier.fillMaxSize()) {
                body(padding)
                Box(Modifier.fillMaxWidth().align(Alignment.TopCenter).onSizeChanged { topHeight = it.height }) {
                    top?.invoke()
                }
                Box(Modifier.fillMaxWidth().align(Alignment.BottomCenter).onSizeChanged { bottomHeight = it.height }) {
                    bottom?.invoke()
                }
            }
        } else {
            Column(Modifier.fillMaxSize()) {
                top?.invoke()
                Box(Modifier.fillMaxWidth().weight(1f)) {
                    body(PaddingValues())
                }
                bottom?.invoke()
            }
        }
    }
}

/** Restarts SurfaceComposables.ThemedSurface with the values it last ran with. */
class ThemedSurfaceUpdate(
    private val color: Long,
    private val flag: Boolean,
    private val container: Function3<Any?, Composer, Int, Any?>?,
    private val title: Function2<*, *, *>?,
    private val subtitle: Function2<*, *, *>?,
    private val content: ComposableLambda,
    private val changed: Int,
    private val defaults: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // changed or 1 sets the force bit, so ThemedSurface does not skip on a restart;
        // updateChangedFlags rewrites the captured flags for that call.
        SurfaceComposables.ThemedSurface(
            color, flag, container, title, subtitle, content, composer, updateChangedFlags(changed or 1), defaults,
        )
    }
}

/** Fills the whole draw area with [color] (a packed Color value). */
class BackgroundDrawLambda(private val color: Long) : (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) {
        // color holds Color's packed bits as a Long; toULong keeps those bits, so Color(...)
        // rebuilds the same colour.
        scope.drawRect(Color(color.toULong()))
    }
}

/** Restarts SurfaceComposables.ColoredBox with the values it last ran with. */
class ColoredBoxUpdate(
    private val color: Long,
    private val content: Function2<Composer, Int, Unit>,
    private val changed: Int,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, ignored: Int) {
        // As in ThemedSurfaceUpdate, the incoming mask is ignored and bit 1 is forced, so
        // ColoredBox recomposes on restart.
        SurfaceComposables.ColoredBox(color, content, composer, updateChangedFlags(changed or 1))
    }
}
