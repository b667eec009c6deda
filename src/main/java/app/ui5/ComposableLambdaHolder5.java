/*
 * Holds one shared ComposableLambdaImpl wrapping SwitchableComposable.instance4, whose body emits
 * no UI.
 */
package app.ui5;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolder5 {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(2054780496, false, SwitchableComposable.instance4);
}
