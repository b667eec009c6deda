package app.ui

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.graphics.Color

// Empty row slot: it only skips its group when nothing has changed.
object RowScopeLambda : Function4<RowScope, Color, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, color: Color, composer: Composer, changed: Int) {
        // 0x281 tests bits 0, 7 and 9. A result of 128 needs bit 7 set and bits 0 and 9 clear.
        if ((changed and 0x281) == 128 && composer.skipping) {
            composer.skipToGroupEnd()
        }
    }
}
