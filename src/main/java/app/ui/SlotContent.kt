/*
 * Wraps a plain (Composer, Int) content, as LazyListBuilder case 0 does for its loading row, and
 * calls it with 0 unless the group is skipped. Kind 1 masks changed with 0x11 and every other kind
 * with 0x51 before comparing with 16.
 */
package app.ui

import androidx.compose.runtime.Composer

class SlotContent(
    val content: (Composer, Int) -> Unit,
    val kind: Int
) : (Any?, Composer, Int) -> Unit {
    override fun invoke(scope: Any?, composer: Composer, changed: Int) {
        when (kind) {
            0 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content(composer, 0)
                }
            }

            1 -> {
                // Example: for changed 0x50, this mask gives 16, so kind 1 may skip, while the
                // 0x51 mask gives 0x50 and the other kinds run content.
                if ((changed and 0x11) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content(composer, 0)
                }
            }

            2 -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content(composer, 0)
                }
            }

            else -> {
                if ((changed and 0x51) == 16 && composer.skipping) {
                    composer.skipToGroupEnd()
                } else {
                    content(composer, 0)
                }
            }
        }
    }
}
