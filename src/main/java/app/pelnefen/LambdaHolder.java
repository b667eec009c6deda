package app.pelnefen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LambdaHolder {
    /**
     * Built once at class load and shared by all VipStatusDialog instances.
     */
    public static final ComposableLambdaImpl contentLambda;

    static {
        TabContent content = TabContent.instance;
        contentLambda = new ComposableLambdaImpl(759860737, false, content);
    }
}
