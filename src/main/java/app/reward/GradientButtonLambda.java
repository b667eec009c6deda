/*
 * Restarts GradientButton with the arguments captured at its last composition. invoke ignores the
 * incoming flag value apart from casting it to Integer. It sets bit 1 on the stored flags and
 * passes them through RecomposeScopeImplKt.updateChangedFlags.
 */
package app.reward;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GradientButtonLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final long startColor;
    public final long endColor;
    public final Function0 onClick;
    /**
     * This is the caller's original flag word, not the computed dirty bits, so any slot the caller
     * left at 0 is compared against the composer again on restart.
     */
    public final int changedFlags;

    public GradientButtonLambda(Modifier modifier, String text, long startColor, long endColor, Function0 onClick, int changedFlags) {
        this.modifier = modifier;
        this.text = text;
        this.startColor = startColor;
        this.endColor = endColor;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        ((Integer) changed).getClass();
        GradientButtonKt.GradientButton(this.modifier, this.text, this.startColor, this.endColor, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
        return Unit.INSTANCE;
    }
}
