/*
 * Builds two shared ComposableLambdaImpl objects once, at class initialization. One wraps
 * RowScopeLambda.INSTANCE and the other wraps ColorLabel.instance, each under its own fixed key
 * with tracking off.
 */
package app.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposeCache {
    public static final ComposableLambdaImpl moreLabelLambda;
    public static final ComposableLambdaImpl colorLabelLambda;

    static {
        RowScopeLambda rowScopeLambda = RowScopeLambda.INSTANCE;
        ComposableLambdaImpl composableLambdaImpl = new ComposableLambdaImpl(1811880846, false, rowScopeLambda);
        moreLabelLambda = composableLambdaImpl;
        ColorLabel colorLabel = ColorLabel.instance;
        ComposableLambdaImpl composableLambdaImpl2 = new ComposableLambdaImpl(-781823529, false, colorLabel);
        colorLabelLambda = composableLambdaImpl2;
    }
}
