package app.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Works like PaddingWrapper but with one value, passed as the fourth argument of paddingValues with
 * the other three at 0.0f.
 */
public final class SinglePaddingWrapper
implements Function2 {
    public final float padding;
    public final ComposableLambdaImpl content;

    public SinglePaddingWrapper(float padding, ComposableLambdaImpl content) {
        this.padding = padding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        if (((changed & 0xB) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(-1332190705);
            float bottomPadding = this.padding;
            boolean invalid = composer.changed(bottomPadding);
            Object remembered = composer.rememberedValue();
            // The PaddingValues is rebuilt when padding changes or when the stored value equals
            // Composer.Companion.getEmpty(). Otherwise the earlier object is reused.
            if (invalid || remembered == Composer.Companion.getEmpty()) {
                remembered = app.ui5.SurfaceBridge.paddingValues(0.0f, 0.0f, 0.0f, bottomPadding);
                composer.updateRememberedValue(remembered);
            }
            PaddingValues paddingValues = (PaddingValues)remembered;
            composer.endReplaceableGroup();
            ComposableLambdaImpl composableLambdaImpl = this.content;
            Integer noChanges = 0;
            composableLambdaImpl.invoke(paddingValues, composer, noChanges);
        }
        return Unit.INSTANCE;
    }
}
