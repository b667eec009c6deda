/*
 * Caches the composable returned by DialogContentKt.getDialogContent once, at class
 * initialization, as the content that VipStatusDialog passes to rememberDialogState.
 */
package app.pelnefen;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class LambdaHolder {
    public static final ComposableLambdaImpl contentLambda;

    static {
        Object content = DialogContentKt.getDialogContent();
        contentLambda = (ComposableLambdaImpl) content;
    }
}
