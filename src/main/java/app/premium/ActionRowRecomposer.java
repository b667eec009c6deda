/*
 * Holds every argument of one ReaderFooter call, together with its two change-flag words, so that
 * the call can be repeated. Compose invokes it with a composer and an Integer. invoke uses that
 * Integer only in a null check and calls ReaderFooter again with the stored values and freshly
 * adjusted flags.
 */
package app.premium;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionRowRecomposer implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final String subtitle;
    public final String caption;
    public final boolean isEnabled;
    public final boolean isSelected;
    public final boolean isVisible;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final Function0 onAction;
    public final Function0 onDismiss;
    /**
     * The two flag words are stored as received and never modified; invoke derives new values from
     * them on every call instead of saving the results.
     */
    public final int changed;
    public final int changedFlags;

    public ActionRowRecomposer(Modifier modifier2, String title2, String subtitle2, String caption2, boolean isEnabled2, boolean isSelected2, boolean isVisible2, Function0 onClick2, Function0 onLongClick2, Function0 onAction2, Function0 onDismiss2, int changed2, int changedFlags2) {
        super();
        modifier = modifier2;
        title = title2;
        subtitle = subtitle2;
        caption = caption2;
        isEnabled = isEnabled2;
        isSelected = isSelected2;
        isVisible = isVisible2;
        onClick = onClick2;
        onLongClick = onLongClick2;
        onAction = onAction2;
        onDismiss = onDismiss2;
        changed = changed2;
        changedFlags = changedFlags2;
    }

    @Override
    public final Object invoke(Object param, Object changed) {
        Composer composer = (Composer)param;
        Integer NextParam = (Integer)changed;
        NextParam.getClass();
        // Only changed gets its lowest bit set before updateChangedFlags, while changedFlags goes
        // through without it; because the fields stay fixed, every rerun starts from the same
        // inputs.
        int changed2 = RecomposeScopeImplKt.updateChangedFlags((int)(this.changed | 1));
        var changedFlags2 = RecomposeScopeImplKt.updateChangedFlags((int)this.changedFlags);
        Modifier modifier2 = modifier;
        String title2 = title;
        var subtitle2 = subtitle;
        var caption2 = caption;
        var isEnabled2 = isEnabled;
        var isSelected2 = isSelected;
        var isVisible2 = isVisible;
        var onClick2 = onClick;
        var onLongClick2 = onLongClick;
        var onAction2 = onAction;
        var onDismiss2 = onDismiss;
        // The argument order must match ReaderFooter: the eleven content arguments come first,
        // then the composer, then the two flag words.
        ReaderFooterKt.ReaderFooter(modifier2, title2, subtitle2, caption2, isEnabled2, isSelected2, isVisible2, onClick2, onLongClick2, onAction2, onDismiss2, composer, changed2, changedFlags2);
        return Unit.INSTANCE;
    }
}
