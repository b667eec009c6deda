/*
 * Draws the ic_more_feature drawable through SurfaceBridge.icon, passing an empty string and a
 * packed colour alongside the painter; ContentLambdas.lambda1 wraps its shared INSTANCE.
 */
package app.premium;

import androidx.compose.material.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.res.PainterResources_androidKt;

import com.toonink.funcomics.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MoreIconContent implements Function2 {
    public static final MoreIconContent INSTANCE = new MoreIconContent();

    public MoreIconContent() {
    }

    @Override
    public final Object invoke(Object param, Object changed) {
        Composer composer = (Composer) param;
        // Skipped like the other slot lambdas when the masked flags equal 2 and the composer is
        // skipping.
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            app.ui5.SurfaceBridge.icon(PainterResources_androidKt.painterResource(R.drawable.ic_more_feature, composer, 0), "", ColorKt.Color(4294967295L), composer);
        }
        return Unit.INSTANCE;
    }
}
