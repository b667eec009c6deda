/*
 * Holds one shared ComposableLambdaImpl wrapping SwitchableComposable.instance5, whose body calls
 * LifecycleBinder.bindLifecycle.
 */
package app.ui5;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdaHolder6 {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(1632843188, false, SwitchableComposable.instance5);
}
