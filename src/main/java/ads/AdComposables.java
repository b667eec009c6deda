/*
 * Holds one shared Compose lambda that renders the banner ad through AdImageComposable.
 */
package ads;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class AdComposables {

    public static final ComposableLambdaImpl contentLambda = new ComposableLambdaImpl(-1800516157, false, AdImageComposable.instance);
}
