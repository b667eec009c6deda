/*
 * Composable body that shows the invite_code string resource across the full width. It passes the
 * default text style, 16.0f and bold weight to SurfaceBridge.centeredTextStyle to build the style.
 * It skips composing when the runtime reports nothing changed.
 */
package app.reward;

import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import com.toonink.funcomics.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InviteCodeLabel implements Function2 {

    public static final InviteCodeLabel instance = new InviteCodeLabel();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // Mask 0xb keeps bits 0, 1 and 3, so only a result of 2, for example from changed 2 or 6,
        // allows the skip.
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // A fraction of 1.0f takes all of the width offered by the parent.
            Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
            TextStyle textStyle = TextStyle.Companion.getDefault();
            TextStyle textStyle2 = app.ui5.SurfaceBridge.centeredTextStyle(textStyle, 16.0f, FontWeight.Companion.getBold());
            // The string is looked up through the composer on each pass that does not skip.
            String text = StringResources_androidKt.stringResource(R.string.invite_code, composer, 0);
            app.ui5.SurfaceBridge.text(text, modifier, 1, textStyle2, composer);
        }
        return Unit.INSTANCE;
    }
}
