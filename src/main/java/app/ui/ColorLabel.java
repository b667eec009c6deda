/*
 * A composable lambda that takes a color and draws SurfaceBridge.backButton with it, skipping when
 * the color is known to be unchanged; one shared instance exists.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Color;

import kotlin.jvm.functions.Function3;

import kotlin.Unit;

public final class ColorLabel implements Function3<Object, Object, Object, Object> {
    public static final ColorLabel instance = new ColorLabel();

    @Override
    public final Object invoke(Object colorArg, Object composerArg, Object changedArg) {
        long color = app.ui5.SurfaceBridge.colorValue(colorArg);
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        // When bits 1 to 3 carry no information, the composer is asked directly: a changed color
        // adds 4, and an unchanged color adds 2.
        if ((changed & 0xE) == 0) {
            changed |= composer.changed(color) ? 4 : 2;
        }
        // Skipping needs the masked bits to equal 0x12. For example, changed = 0x10 with an
        // unchanged color becomes 0x12 and may skip, while changed = 0 becomes 2 and never skips.
        if (((changed & 0x5B) ^ 0x12) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.ui5.SurfaceBridge.backButton(color, composer);
        }
        return Unit.INSTANCE;
    }
}
