/*
 * Composable body that shows the filled close icon, with an empty description, through
 * SurfaceBridge.icon unless the runtime lets it skip.
 */
package app.reward;

import androidx.compose.material.IconKt;
import androidx.compose.material.icons.filled.CloseKt;
import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconContent implements Function2 {

    public static final CloseIconContent instance = new CloseIconContent();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // Mask 0xb keeps bits 0, 1 and 3, so changed 2 or 6 gives 2 and may skip, while 4 gives 0
        // and 10 gives 10, and both draw.
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.ui5.SurfaceBridge.icon(CloseKt.getClose(androidx.compose.material.icons.Icons.Filled.INSTANCE), "", composer);
        }
        return Unit.INSTANCE;
    }
}
