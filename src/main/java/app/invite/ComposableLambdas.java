package app.invite;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl cardLambda;
    public static final ComposableLambdaImpl sampleLambda;
    public static final ComposableLambdaImpl spacerLambda;
    public static final ComposableLambdaImpl textFieldLambda;

    static {
        TextFieldLambda textFieldInstance = TextFieldLambda.INSTANCE;
        textFieldLambda = new ComposableLambdaImpl(-282951927, textFieldInstance, false);
        SpacerLambda spacerInstance = SpacerLambda.INSTANCE;
        spacerLambda = new ComposableLambdaImpl(-944541400, spacerInstance, false);
        InviteBannerItem inviteBannerItem = InviteBannerItem.instance;
        sampleLambda = new ComposableLambdaImpl(469329272, inviteBannerItem, false);
        InviteRewardsListItem inviteRewardsListItem = InviteRewardsListItem.instance;
        cardLambda = new ComposableLambdaImpl(-44893393, inviteRewardsListItem, false);
        NoOpComposableLambda noOpComposableLambda = NoOpComposableLambda.INSTANCE;
        new ComposableLambdaImpl(-119660129, noOpComposableLambda, false);
    }
}
