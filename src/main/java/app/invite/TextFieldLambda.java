/*
 * Composable lambda that shows ComicsTopBar with fixed arguments and a white color, unless nothing
 * changed and the composer can skip.
 */
package app.invite;

import app.ui.ComicsTopBarKt;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextFieldLambda implements Function2 {
    public static final TextFieldLambda INSTANCE = new TextFieldLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Every argument is a constant, so each composition passes the same values and only
            // the composer differs.
            ComicsTopBarKt.ComicsTopBar(null, true, "", ColorKt.Color(0xFFFFFFFFL), null, null, null, composer, 3504, 113);
        }
        return Unit.INSTANCE;
    }
}
