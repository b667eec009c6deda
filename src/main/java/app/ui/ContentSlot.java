/*
 * Draws one of two layouts around a pair of no-argument callbacks, and the variant picks which.
 * Variant 0 shows the callbacks in TwoActionRow. Any other variant builds a ChapterItemRow with
 * empty text, a zero color and no leading content. It puts the callbacks in a CustomAppbarContent
 * trailing slot and uses RewardComposables.content as the main content.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.controls.TwoActionRowKt;
import app.reward.CustomAppbarContent;
import app.reward.RewardComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ContentSlot implements Function2 {
    public final int variant;
    /**
     * Both callbacks are passed on unchanged; this class never invokes them itself.
     */
    public final Function0 primaryContent;
    public final Function0 secondaryContent;

    public ContentSlot(Function0 primaryContent, Function0 secondaryContent, int variant) {
        this.variant = variant;
        this.primaryContent = primaryContent;
        this.secondaryContent = secondaryContent;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            default: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                // Skip when nothing changed and the composer allows skipping.
                if (((changed & 0xB) ^ 2) == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    Function0 primary = this.primaryContent;
                    Function0 secondary = this.secondaryContent;
                    // The trailing lambda comes from composableLambda with a fixed key and
                    // tracking on. The same key yields the same stored lambda across
                    // recompositions, while the new CustomAppbarContent carries the current
                    // callbacks.
                    ComicsTopBarKt.ChapterItemRow(null, false, "", 0L, null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambda(composer, -586782844, true, new CustomAppbarContent(primary, secondary)), RewardComposables.content, composer, 1769856, 27);
                }
                return Unit.INSTANCE;
            }
            // Case 0 falls through to the code after the switch, which draws TwoActionRow.
            case 0: 
        }
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        if (((changed & 0xB) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Function0 primary = this.primaryContent;
            Function0 secondary = this.secondaryContent;
            TwoActionRowKt.TwoActionRow(primary, secondary, composer, 0);
        }
        return Unit.INSTANCE;
    }
}
