/*
 * Builds three shared ComposableLambdaImpl wrappers once, at class initialization, around the
 * singleton bodies for the invite-code label, the GetNowButtonContent and the close icon.
 */
package app.reward;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ContentLambdas {

    public static final ComposableLambdaImpl inviteCodeLambda;
    /**
     * Wraps GetNowButtonContent.INSTANCE.
     */
    public static final ComposableLambdaImpl secondaryLambda;
    public static final ComposableLambdaImpl closeIconLambda;

    static {
        InviteCodeLabel inviteCodeLabel = InviteCodeLabel.instance;
        inviteCodeLambda = new ComposableLambdaImpl(-1608965262, false, inviteCodeLabel);
        GetNowButtonContent getNowButtonContent = GetNowButtonContent.INSTANCE;
        secondaryLambda = new ComposableLambdaImpl(-1103820108, false, getNowButtonContent);
        CloseIconContent closeIconContent = CloseIconContent.instance;
        closeIconLambda = new ComposableLambdaImpl(1186156253, false, closeIconContent);
    }
}
