/*
 * Holds one ComposableLambdaImpl around the PlaceholderComposable singleton, built once at class
 * initialization so every user shares it.
 */
package app.invite2;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class SharedLambdas {

    public static final ComposableLambdaImpl placeholderLambda;

    static {
        PlaceholderComposable instance = PlaceholderComposable.instance;
        placeholderLambda = new ComposableLambdaImpl(118193455, false, instance);
    }
}
