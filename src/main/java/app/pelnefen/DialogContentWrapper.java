/*
 * Holds the arguments of one card call so that Compose can rerun that call when its scope is
 * invalidated; ServiceUnavailableCard registers it through updateScope after endRestartGroup.
 * invoke receives the Composer and an Integer, unboxes and ignores the Integer, and rebuilds the
 * flags from the captured ones before it calls the selected card.
 */
package app.pelnefen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart callback that re-runs a card composable with the arguments captured at its last run. A
 * value of 0 selects PelneFen.showPelneFen. Any other value selects ServiceUnavailableCard, and
 * ServiceUnavailableContent passes 1.
 */
public final class DialogContentWrapper implements Function2 {
    public final String title;
    public final String description;
    public final String confirmText;
    public final String cancelText;
    /**
     * subtext and backgroundColor are forwarded unchanged as the fifth and sixth arguments;
     * ServiceUnavailableCard supplies its titleColor and textColor in these slots.
     */
    public final long subtext;
    public final long backgroundColor;
    public final Function0 onConfirm;
    public final Function0 onCancel;
    public final int value;
    /**
     * The caller's original flags; invoke sets bit 0 and passes the result through
     * updateChangedFlags before it uses them.
     */
    public final int changed;

    /**
     * changed comes before value in the parameter list, the reverse of the field order;
     * ServiceUnavailableCard passes (n, 1), which gives changed = n and value = 1 and so the
     * default branch.
     */
    public DialogContentWrapper(String title, String description, String confirmText, String cancelText, long subtext, long backgroundColor, Function0 onConfirm, Function0 onCancel, int changed, int value) {
        this.value = value;
        this.title = title;
        this.description = description;
        this.confirmText = confirmText;
        this.cancelText = cancelText;
        this.subtext = subtext;
        this.backgroundColor = backgroundColor;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // value selects which composable is restarted
        switch (value) {
            case 0 -> {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                // Example: a captured changed of 0 becomes updateChangedFlags(1), so the rerun
                // never receives the unmodified caller flags.
                int i = RecomposeScopeImplKt.updateChangedFlags(changed | 0x00000001);
                Function0 confirmAction = onConfirm;
                Function0 cancelAction = onCancel;
                PelneFenKt.showPelneFen(title, description, confirmText, cancelText, subtext, backgroundColor, confirmAction, cancelAction, composer, i, 0);
            }
            default -> {
                Composer composer = (Composer)object;
                ((Integer)object2).intValue();
                int i = RecomposeScopeImplKt.updateChangedFlags(changed | 0x00000001);
                Function0 confirmAction = onConfirm;
                Function0 cancelAction = onCancel;
                ServiceUnavailableContent.ServiceUnavailableCard(title, description, confirmText, cancelText, subtext, backgroundColor, confirmAction, cancelAction, composer, i);
            }
        }
        return Unit.INSTANCE;
    }
}
