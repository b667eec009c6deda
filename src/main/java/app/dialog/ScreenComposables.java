package app.dialog;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ScreenComposables {
    /**
     * Created once at class load and shared by every caller.
     */
    public static final ComposableLambdaImpl screenLambda;

    static {
        DialogContent content = DialogContent.INSTANCE;
        screenLambda = new ComposableLambdaImpl(-1369048917, false, content);
    }
}
