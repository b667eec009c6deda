/*
 * Replays SurfaceBridge.backButton with a stored color when invoked with a composer, using the
 * stored flags rather than the changed value it receives.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ColorContentWrapper implements Function2 {
    public final long color;
    public final int changed;

    public ColorContentWrapper(long color, int changed) {
        this.color = color;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Bit 0 is set on the stored flags before updateChangedFlags, so changed = 4 goes in as 5.
        int _RECOMPOSE_HASH = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        app.ui5.SurfaceBridge.backButton(this.color, composer);
        return Unit.INSTANCE;
    }
}
