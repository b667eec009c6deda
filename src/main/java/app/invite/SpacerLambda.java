/*
 * Composable lambda that emits a full-width spacer padded by the navigation bar insets, or skips
 * when nothing changed and skipping is allowed.
 */
package app.invite;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsetsPadding_androidKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpacerLambda implements Function2 {
    public static final SpacerLambda INSTANCE = new SpacerLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The spacer has no explicit height, so its height comes only from the navigation bar
            // padding.
            SpacerKt.Spacer(SizeKt.fillMaxWidth(WindowInsetsPadding_androidKt.navigationBarsPadding(Modifier.Companion), 1.0f), composer, 0);
        }
        return Unit.INSTANCE;
    }
}
