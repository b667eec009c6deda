/*
 * Holds one shared ComposableLambdaImpl wrapping SwitchableComposable.instance3, whose body draws
 * ShareUtils.Screen.
 */
package app.ui5;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolder4 {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(1345163978, false, SwitchableComposable.instance3);
}
