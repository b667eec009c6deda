/*
 * Wraps a two-argument composable so that it runs with changed flags of zero. It skips the
 * composable when the caller reports no change and the composer allows skipping. Every variant
 * value runs the same steps, because the default branch and case 0 (which falls through to the
 * code after the switch) are identical.
 */
package app.ui;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ComposeWrapper implements Function2 {
    public final int variant;
    public final Function2 content;

    public ComposeWrapper(Function2 content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            default: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if (((changed & 0xB) ^ 2) == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Function2 function2 = this.content;
                    // Passing 0 makes the wrapped content decide for itself whether anything
                    // changed, instead of inheriting the caller's flags.
                    Integer noChanges = 0;
                    function2.invoke(composer, noChanges);
                }
                return Unit.INSTANCE;
            }
            case 0: 
        }
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        if (((changed & 0xB) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function2 function2 = this.content;
            Integer noChanges = 0;
            function2.invoke(composer, noChanges);
        }
        return Unit.INSTANCE;
    }
}
