/*
 * Slot lambda that draws BenefitsPanel with a null first argument and the flag values 0 and 1;
 * PreviewLambdas.lambda4 wraps its shared INSTANCE.
 */
package app.premium;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewContent implements Function2 {
    public static final PreviewContent INSTANCE = new PreviewContent();

    public PreviewContent() {
    }

    @Override
    public final Object invoke(Object param, Object changed) {
        Composer composer = (Composer) param;
        // Skips drawing while the composer is skipping and the flags masked with 0xb equal 2.
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            PremiumBenefitsKt.BenefitsPanel(null, composer, 0, 1);
        }
        return Unit.INSTANCE;
    }
}
