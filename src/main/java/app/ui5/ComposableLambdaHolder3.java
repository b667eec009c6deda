package app.ui5;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

/**
 * Shared wrapper around CloseIconContent.content; the integer is its fixed key.
 */
public abstract class ComposableLambdaHolder3 {
    public static final ComposableLambdaImpl lambda = new ComposableLambdaImpl(-1874842352, false, CloseIconContent.INSTANCE.getContent());
}
