/*
 * Holds one untracked ComposableLambdaImpl with key 598013293, created once at class
 * initialization around EmptyComposable.INSTANCE.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class EmptyComposableHolder {
    public static final ComposableLambdaImpl lambda;

    static {
        EmptyComposable instance = EmptyComposable.INSTANCE;
        lambda = new ComposableLambdaImpl(598013293, false, instance);
    }
}
