/*
 * Function2 that calls one of two SearchBar composables again with the exact arguments captured
 * from an earlier call. Variant 0 targets SearchComponentsKt in this package, and any other
 * variant targets SearchBarKtKt in app.home2. Both receive the same nine values and the stored
 * changed flags in the same order.
 */
package app.home;

import app.home2.SearchBarKtKt;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FilterRowContent implements Function2 {
    public final int variant;
    public final Modifier modifier;
    public final boolean enabled;
    public final MutableState state;
    public final Function0 onClick;
    public final Function0 onDismiss;
    public final Function1 onValueChange;
    public final Function0 onClear;
    public final Function1 onSelect;
    public final Function0 onBack;
    public final int changedFlags;

    /**
     * The constructor takes changedFlags before variant, the reverse of the field order.
     */
    public FilterRowContent(Modifier modifier, boolean z, MutableState mutableState, Function0 function0, Function0 function02, Function1 function1, Function0 function03, Function1 function12, Function0 function04, int i, int i2) {
        this.variant = i2;
        this.modifier = modifier;
        this.enabled = z;
        this.state = mutableState;
        this.onClick = function0;
        this.onDismiss = function02;
        this.onValueChange = function1;
        this.onClear = function03;
        this.onSelect = function12;
        this.onBack = function04;
        this.changedFlags = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // Sets bit 0 of the stored changed flags before passing them to
                // updateChangedFlags, then on to SearchBar with a trailing 0.
                int a = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SearchComponentsKt.SearchBar(this.modifier, this.enabled, this.state, this.onClick, this.onDismiss, this.onValueChange, this.onClear, this.onSelect, this.onBack, composer, a, 0);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                int a2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SearchBarKtKt.SearchBar(this.modifier, this.enabled, this.state, this.onClick, this.onDismiss, this.onValueChange, this.onClear, this.onSelect, this.onBack, composer2, a2, 0);
                return Unit.INSTANCE;
        }
    }
}
