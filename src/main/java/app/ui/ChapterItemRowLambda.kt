/*
 * Holds every argument for one backgroundPainterBox call so that call can be replayed later as a
 * (Composer, Int) function. Each invoke forwards the stored values unchanged, apart from the
 * flags.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.ui

import androidx.compose.runtime.Composer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.updateChangedFlags
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import lambdas.AnimatedContentLambda

internal class ChapterItemRowLambda(
    private val outerModifier: Modifier,
    private val innerModifier: Modifier,
    private val painter: Painter,
    private val tint: ULong,
    private val rowContent: AnimatedContentLambda,
    private val content: ComposableLambda,
    private val flags: Int,
    private val changedBits: Int,
) : Function2<Composer, Int, Unit> {
    override fun invoke(composer: Composer, changed: Int) {
        // Bit 0 of the stored flags is set, and updateChangedFlags then adjusts the result before
        // it is passed on.
        val updatedFlags = updateChangedFlags(flags or 0x01)
        backgroundPainterBox(outerModifier, innerModifier, painter, tint, rowContent, content, composer, updatedFlags, changedBits)
    }
}
