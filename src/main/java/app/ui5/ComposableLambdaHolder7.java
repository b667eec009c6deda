/*
 * Holds one shared ComposableLambdaImpl wrapping SwitchableComposable.instance6, whose body draws
 * RechargeScreen.
 */
package app.ui5;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolder7 {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(796329162, false, SwitchableComposable.instance6);
}
