/*
 * Composable lambda that draws nothing; when no inputs changed and the composer allows skipping,
 * it skips to the end of its group.
 */
package app.invite;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class NoOpComposableLambda implements Function2 {
    public static final NoOpComposableLambda INSTANCE = new NoOpComposableLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
