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
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.h()) {
            composer.D();
        } else {
            // A full-width spacer padded by a window inset, so its height comes from that inset
            // rather than a fixed size.
            Modifier modifier2 = SizeKt.e(WindowInsetsPadding_androidKt.a(Modifier.Companion.b), 1.0f);
            SpacerKt.a(composer, modifier2);
        }
        return Unit.a;
    }
}
