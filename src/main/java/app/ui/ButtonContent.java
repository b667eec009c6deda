/*
 * Holds every argument of a ChapterItemRow call and replays that call when invoked with a
 * composer. The second invoke argument is read as an Integer and then ignored. The row gets flags
 * built from the stored changed value instead.
 */
package app.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import lambdas.AnimatedContentLambda;
import bg.LazyItemContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final String text;
    public final long color;
    public final LazyItemContent leadingContent;
    public final AnimatedContentLambda trailingContent;
    public final LazyItemContent content;
    public final int changed;
    public final int flags;

    public ButtonContent(Modifier modifier, boolean enabled, String text, long color, LazyItemContent leadingContent, AnimatedContentLambda trailingContent, LazyItemContent content, int changed, int flags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.text = text;
        this.color = color;
        this.leadingContent = leadingContent;
        this.trailingContent = trailingContent;
        this.content = content;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        ((Integer)changedArg).intValue();
        // Bit 0 of the stored flags is set before updateChangedFlags, which marks the call as
        // forced; for example, changed = 6 goes in as 7.
        int _RECOMPOSE_HASH = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int _RECOMPOSE_HASH_2 = this.flags;
        ComicsTopBarKt.ChapterItemRow(this.modifier, this.enabled, this.text, this.color, (kotlin.jvm.functions.Function3) this.leadingContent, (kotlin.jvm.functions.Function4) this.trailingContent, (kotlin.jvm.functions.Function3) this.content, composer, _RECOMPOSE_HASH, _RECOMPOSE_HASH_2);
        return Unit.INSTANCE;
    }
}
