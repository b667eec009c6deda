/*
 * Remembers a measure policy built from two composable slots, a Density, a flag and a body lambda,
 * then lays it out with SubcomposeLayout. The policy is an AppBarFloatingLayout, used through its
 * Function2 type. It is rebuilt only when one of those five inputs changes.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.ui.layout.SubcomposeLayoutKt;
import androidx.compose.ui.unit.Density;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SubcomposeContent
implements Function2 {
    public final Function2 primaryContent;
    public final Function2 secondaryContent;
    public final Density density;
    public final boolean enabled;
    public final ComposableLambdaImpl body;

    /**
     * Argument order differs from field order: body comes first here and in the
     * AppBarFloatingLayout call, but its field is declared last.
     */
    public SubcomposeContent(ComposableLambdaImpl body, Density density, Function2 primaryContent, Function2 secondaryContent, boolean enabled) {
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
        this.density = density;
        this.enabled = enabled;
        this.body = body;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        if (((changed & 0xB) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-670241066);
            Function2 function2 = this.primaryContent;
            // All five inputs are checked with the non-short-circuit |=, so every changed call
            // runs on each pass in a fixed order. Using || would skip the later checks once one of
            // them was true.
            boolean invalid = composer.changed(function2);
            Function2 function22 = this.secondaryContent;
            invalid |= composer.changed(function22);
            Density density = this.density;
            invalid |= composer.changed(density);
            boolean enabled = this.enabled;
            invalid |= composer.changed(enabled);
            ComposableLambdaImpl composableLambdaImpl = this.body;
            invalid |= composer.changed(composableLambdaImpl);
            Object remembered = composer.rememberedValue();
            // A change to any input builds a new AppBarFloatingLayout, for example enabled
            // flipping from false to true. Otherwise the stored one is reused.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = new AppBarFloatingLayout(composableLambdaImpl, density, function2, function22, enabled);
                composer.updateRememberedValue(remembered);
            }
            Function2 measurePolicy = (Function2)remembered;
            composer.endReplaceableGroup();
            // The trailing 1 marks the first argument, passed as null, so that it takes its
            // default.
            SubcomposeLayoutKt.SubcomposeLayout(null, measurePolicy, composer, 0, 1);
        }
        return Unit.INSTANCE;
    }
}
