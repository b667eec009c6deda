/*
 * Composable body that draws nothing and only honours the runtime's skip signal; it is shared as a
 * single stateless instance.
 */
package app.invite2;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PlaceholderComposable implements Function2 {

    public static final PlaceholderComposable instance = new PlaceholderComposable();

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        // Emits no content in either branch; only composer.skipToGroupEnd() can run here.
        if ((((Number) changed).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
