/*
 * Builds a PaddingValues from two stored floats, remembers it in the composition and passes it to
 * a three-argument composable content. The same object is reused across recompositions until
 * either float changes.
 */
package app.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PaddingWrapper implements Function2 {
    public final float horizontalPadding;
    public final float verticalPadding;
    public final ComposableLambdaImpl content;

    public PaddingWrapper(float horizontalPadding, float verticalPadding, ComposableLambdaImpl content) {
        this.horizontalPadding = horizontalPadding;
        this.verticalPadding = verticalPadding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        if (((changed & 0xB) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-1332210451);
            // horizontalPadding fills the second argument of paddingValues and verticalPadding the
            // fourth. The first and third are always 0.0f.
            float topPadding = this.horizontalPadding;
            // Both changed calls use the non-short-circuit |=, so each one runs on every pass and
            // the composer reads the same slots in the same order.
            boolean invalid = composer.changed(topPadding);
            float bottomPadding = this.verticalPadding;
            invalid |= composer.changed(bottomPadding);
            Object remembered = composer.rememberedValue();
            // A new PaddingValues is built when either float changed or nothing was stored yet.
            // For example, a vertical padding going from 8 to 12 rebuilds it, while staying at 8
            // reuses the stored one.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = app.ui5.SurfaceBridge.paddingValues(0.0f, topPadding, 0.0f, bottomPadding);
                composer.updateRememberedValue(remembered);
            }
            PaddingValues paddingValues = (PaddingValues)remembered;
            // The replaceable group closes here, so only the remember step sits inside it, and the
            // content is composed outside the group.
            composer.endReplaceableGroup();
            ComposableLambdaImpl composableLambdaImpl = this.content;
            Integer noChanges = 0;
            composableLambdaImpl.invoke(paddingValues, composer, noChanges);
        }
        return Unit.INSTANCE;
    }
}
