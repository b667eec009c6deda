/*
 * Holds one composable lambda, built once when the class loads, that wraps the shared
 * SpinningRefreshIcon instance.
 */
package app.dialog;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LoadingComposables {
    public static final ComposableLambdaImpl loadingLambda;

    static {
        SpinningRefreshIcon icon = SpinningRefreshIcon.INSTANCE;
        loadingLambda = new ComposableLambdaImpl(-14230491, false, icon);
    }
}
