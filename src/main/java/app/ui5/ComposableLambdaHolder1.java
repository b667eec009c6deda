/*
 * Holds one shared ComposableLambdaImpl wrapping SwitchableComposable.instance9, whose body draws
 * the reward tasks screen.
 */
package app.ui5;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolder1 {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(1860585738, false, SwitchableComposable.instance9);
}
