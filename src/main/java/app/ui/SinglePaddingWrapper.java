package app.ui;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Works like PaddingWrapper but with one value, passed as the fourth argument of PaddingKt.b with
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
        if (((changed & 0xB) ^ 2) == 0 && composer.h()) {
            composer.D();
        } else {
            composer.v(-1332190705);
            float bottomPadding = this.padding;
            boolean invalid = composer.b(bottomPadding);
            Object remembered = composer.w();
            // The PaddingValues is rebuilt when padding changes or when the stored value equals
            // Composer.Companion.a. Otherwise the earlier object is reused.
            if (invalid || remembered == Composer.Companion.a) {
                remembered = PaddingKt.b(0.0f, 0.0f, 0.0f, bottomPadding, 7);
                composer.p(remembered);
            }
            PaddingValues paddingValues = (PaddingValues)remembered;
            composer.I();
            ComposableLambdaImpl composableLambdaImpl = this.content;
            Integer noChanges = 0;
            composableLambdaImpl.invoke(paddingValues, composer, noChanges);
        }
        return Unit.a;
    }
}
