/*
 * Passes content and the stored color to SurfaceComposables.ColoredBox, unless the composer lets
 * the group be skipped.
 */
package app.ui

import androidx.compose.runtime.Composer

class ThemedContentSlot(
    val color: Long
) : ((Composer, Int) -> Unit, Composer, Int) -> Unit {
    override fun invoke(content: (Composer, Int) -> Unit, composer: Composer, changed: Int) {
        var dirty = changed
        // If the caller's flags leave bits 0xe clear, the composer is asked whether content
        // changed, and 4 or 2 is recorded.
        if ((dirty and 0xe) == 0) {
            dirty = dirty or if (composer.changed(content)) 4 else 2
        }
        if ((dirty and 0x5b) == 18 && composer.skipping) {
            composer.skipToGroupEnd()
        } else {
            // Only the bits in 0xe survive, shifted into 0x70; for example, dirty 4 becomes 32.
            SurfaceComposables.ColoredBox(this.color, content, composer, dirty shl 3 and 0x70)
        }
    }
}
