/*
 * Supplies one menu entry chosen by kind. Kind 0 gives a share-icon button labelled
 * invite_friends_coins and kind 1 a feedback-icon button. Any other value gives a top-up row
 * through ComicsTopBarKt.ChapterItemRow. For kinds 0 and 1, onClick is wrapped in an ActionThunk
 * remembered per onClick, so the button sees the same click object until onClick changes. Every
 * branch skips when the runtime reports unchanged inputs.
 */
package app.reward;

import app.ui.ComicsTopBarKt;
import app.purchase.ActionThunk;
import app.ui3.ToolbarLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import com.toonink.funcomics.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MineMenuContent implements Function2 {
    /**
     * Fixed at construction; values other than 0 and 1, including negatives, select the top-up
     * row.
     */
    public final int kind;
    public final Function0 onClick;

    public MineMenuContent(Function0 onClick, int kind) {
        this.kind = kind;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object composerObj, Object changed) {
        Composer composer = (Composer) composerObj;
        switch (this.kind) {
            case 0:
                if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Each branch uses its own group key, so the thunks remembered for kind 0 and
                    // kind 1 occupy separate groups.
                    composer.startReplaceableGroup(281286796);
                    Function0 function0 = this.onClick;
                    // A changed onClick, or an empty slot on first composition, forces a new
                    // ActionThunk; otherwise the remembered one is reused.
                    boolean changed2 = composer.changed(function0);
                    Object rememberedValue = composer.rememberedValue();
                    if (changed2 || rememberedValue == Composer.Companion.getEmpty()) {
                        // Branch 0 tags the thunk with 27 and branch 1 with 28, both around the
                        // same onClick.
                        rememberedValue = new ActionThunk(function0, 27);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 clickAction = (Function0) rememberedValue;
                    composer.endReplaceableGroup();
                    ButtonComposables.INSTANCE.IconTextButton(null, R.drawable.ic_mine_share, R.string.invite_friends_coins, clickAction, composer, 0, 1);
                }
                return Unit.INSTANCE;
            case 1:
                if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceableGroup(281338126);
                    Function0 function02 = this.onClick;
                    boolean changed3 = composer.changed(function02);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (changed3 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        // Same remember pattern as kind 0, but keyed by its own group and built
                        // with tag 28.
                        rememberedValue2 = new ActionThunk(function02, 28);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 clickAction2 = (Function0) rememberedValue2;
                    composer.endReplaceableGroup();
                    ButtonComposables.INSTANCE.IconTextButton(null, R.drawable.ic_mine_feedback, R.string.feedback, clickAction2, composer, 0, 1);
                }
                return Unit.INSTANCE;
            default:
                if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // This branch does not remember a wrapper: a new ToolbarLambda around onClick
                    // is built on each pass that does not skip.
                    ComicsTopBarKt.ChapterItemRow(null, true, StringResources_androidKt.stringResource(R.string.top_up, composer, 0), 0L, null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambda(composer, 1081796272, true, new ToolbarLambda(this.onClick, 2)), null, composer, 196656, 89);
                }
                return Unit.INSTANCE;
        }
    }
}
