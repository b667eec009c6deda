/*
 * Holds one untracked ComposableLambdaImpl, created once at class initialization around
 * ContentComposable.INSTANCE with key -2079115580.
 */
package app.home;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContentComposableHolder {
    public static final ComposableLambdaImpl lambda;

    static {
        ContentComposable instance = ContentComposable.INSTANCE;
        lambda = new ComposableLambdaImpl(-2079115580, false, instance);
    }
}
