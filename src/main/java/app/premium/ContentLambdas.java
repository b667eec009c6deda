/*
 * Holds one shared composable lambda that draws the icon produced by MoreIconContent.
 */
package app.premium;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContentLambdas {

    public static final ComposableLambdaImpl lambda1 = new ComposableLambdaImpl(-959274046, false, MoreIconContent.INSTANCE);
}
