/*
 * Renders a ComicsTopBar whose content slot is a ClickableLambda built from the enabled flag;
 * HomeSection passes its resolved loading value as that flag.
 */
package app.premium;

import app.ui.ComicsTopBarKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ConditionalContent implements Function2 {
    public final boolean enabled;

    public ConditionalContent(boolean enabled) {
        super();
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object param, Object changed) {
        Composer composer = (Composer)param;
        // Uses the same skip rule as the other slot lambdas: masked flags equal to 2 while the
        // composer is skipping keep the old output.
        if ((((Number)changed).intValue() & 0xb) == 2 && (composer.getSkipping())) {
            composer.skipToGroupEnd();
        } else {
            boolean dense = enabled;
            int i = 0;
            var onClick = new ClickableLambda(i, dense);
            // Wrapping the lambda through composableLambda under a fixed key lets the composer
            // keep one remembered instance for this spot across recompositions.
            Function2 content = ComposableLambdaKt.composableLambda(composer, -703068800, true, onClick);
            var useDarkTheme = true;
            var topBarTitle = (Function2)PreviewLambdas.lambda2;
            int n2 = 1597488;
            // Dark theme is forced on and PreviewLambdas.lambda2 fills the title slot; the two
            // trailing ints are passed through as given.
            ComicsTopBarKt.ComicsTopBar(null, useDarkTheme, null, 0L, (kotlin.jvm.functions.Function3) topBarTitle, null, (kotlin.jvm.functions.Function3) content, composer, n2, 45);
        }
        return Unit.INSTANCE;
    }
}
