/*
 * A composable lambda that returns the label string "More" instead of Unit. Two shared instances
 * exist, with variants 0 and 1. Both open and close an empty replaceable group, each under its own
 * key, and then return the same string.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class MoreLabelLambda implements Function2 {
    public static final MoreLabelLambda compactInstance = new MoreLabelLambda(0);
    public static final MoreLabelLambda regularInstance = new MoreLabelLambda(1);
    public final int variant;

    public MoreLabelLambda(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            default: {
                Composer composer = (Composer)composerArg;
                ((Number)changedArg).intValue();
                composer.startReplaceableGroup(-544507485);
                composer.endReplaceableGroup();
                return "More";
            }
            case 0: 
        }
        Composer composer = (Composer)composerArg;
        ((Number)changedArg).intValue();
        composer.startReplaceableGroup(-345166296);
        composer.endReplaceableGroup();
        return "More";
    }
}
