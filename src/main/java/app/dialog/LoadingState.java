/*
 * Wraps two Compose mutable states, one for a value and one for visibility, plus an optional
 * callback that runs when the state is hidden.
 */
package app.dialog;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

public final class LoadingState {
    public final MutableState value;
    public final MutableState visible;
    public final Function0 onDismiss;

    public LoadingState(MutableState mutableState, MutableState mutableState2, Function0 onDismiss) {
        this.value = mutableState;
        this.visible = mutableState2;
        this.onDismiss = onDismiss;
    }

    public final void hide() {
        this.visible.setValue(Boolean.FALSE);
        // The callback runs after visibility is set to false, so it already sees the state hidden;
        // a null callback is skipped.
        Function0 onDismiss = this.onDismiss;
        if (onDismiss != null) {
            onDismiss.invoke();
        }
    }

    public final void show() {
        // Showing never runs a callback, unlike hide.
        this.visible.setValue(Boolean.TRUE);
    }

    public final void setValue(Object t) {
        this.value.setValue(t);
    }
}
