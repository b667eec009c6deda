/*
 * Composable content lambda whose variant picks what it draws. Variant 0 calls
 * MembershipSuccessKt.ShowSuccessDialog with a dismiss action that is remembered and built from
 * the loading state. Any other variant draws an IconTextButton whose action is a fresh
 * DialogDismissAction on each composition.
 */
package app.comics;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import app.pelnefen.DialogDismissAction;
import app.dialog.LoadingState;
import app.premium.MembershipSuccessKt;
import app.reward.ButtonComposables;

public final class ComposeScreenLambda implements Function2 {
    public final int variant;
    public final LoadingState loadingState;

    public ComposeScreenLambda(LoadingState loadingState, int i) {
        this.variant = i;
        this.loadingState = loadingState;
    }

    @Override
    public final Object invoke(Object o, Object changedFlags) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) o;
                // Skips only when the low two change bits equal 2 and the composer allows
                // skipping. For example, flags 2 give 2 and may skip, while flags 3 give 3 and
                // recompose.
                if ((((Number) changedFlags).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceableGroup(1894799003);
                    LoadingState loadingState = this.loadingState;
                    boolean changed = composer.changedInstance(loadingState);
                    Object remembered = composer.rememberedValue();
                    // The action is rebuilt only when the loading state instance changed or
                    // nothing is remembered yet, so recompositions reuse the same action object.
                    if (changed || remembered == Composer.Companion.getEmpty()) {
                        remembered = new DialogDismissAction(loadingState, 6);
                        composer.updateRememberedValue(remembered);
                    }
                    composer.endReplaceableGroup();
                    MembershipSuccessKt.ShowSuccessDialog((Function0) remembered, composer, 0);
                }
                return Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) o;
                // This branch masks with 11. Flags 10 give 10 and always recompose, while flags 2
                // give 2 and may skip.
                if ((((Number) changedFlags).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    ButtonComposables.INSTANCE.IconTextButton(null, com.toonink.funcomics.R.drawable.ic_mine_enter_code, com.toonink.funcomics.R.string.enter_invite_code, new DialogDismissAction(this.loadingState, 9), composer, 0, 1);
                }
                return Unit.INSTANCE;
            }
        }
    }
}
