/*
 * Holds a single ComposableLambdaImpl wrapping the MarqueeTextContent instance with a fixed key.
 */
package app.invite;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class PreviewLambdas {
    public static final ComposableLambdaImpl previewLambda = new ComposableLambdaImpl(1143035421, false, MarqueeTextContent.instance);
}
