/*
 * Slot lambda that places an empty full-width Spacer padded by the navigation bar insets, so its
 * height follows the navigation bar; PreviewLambdas.lambda3 wraps it, and HomeSection hands that
 * lambda to ThemedSurface.
 */
package app.premium;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerContent implements Function2 {
    public static final SpacerContent INSTANCE = new SpacerContent();

    public SpacerContent() {
    }

    @Override
    public final Object invoke(Object param, Object changed) {
        Composer composer = (Composer) param;
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The padding is applied before fillMaxWidth; with no content the Spacer is only as
            // tall as that padding, which is zero when there is no navigation bar inset.
            Modifier modifier2 = SizeKt.fillMaxWidth(WindowInsetsPadding_androidKt.navigationBarsPadding(Modifier.Companion), 1.0f);
            SpacerKt.Spacer(modifier2, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
