/*
 * Holds shared composable lambda singletons, each built once in the static initializer. Each one
 * wraps a stateless Function2 instance in ComposableLambdaImpl, together with a fixed integer key
 * and false as the second argument.
 */
package app.invite;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

public abstract class ComposableLambdas {
    public static final ComposableLambdaImpl cardLambda;
    public static final ComposableLambdaImpl sampleLambda;
    public static final ComposableLambdaImpl spacerLambda;
    public static final ComposableLambdaImpl textFieldLambda;

    static {
        TextFieldLambda textFieldInstance = TextFieldLambda.INSTANCE;
        // Each key is a distinct constant, so Compose can tell these lambdas' groups apart across
        // recompositions.
        textFieldLambda = new ComposableLambdaImpl(-282951927, false, textFieldInstance);
        SpacerLambda spacerInstance = SpacerLambda.INSTANCE;
        spacerLambda = new ComposableLambdaImpl(-944541400, false, spacerInstance);
        InviteBannerItem inviteBannerItem = InviteBannerItem.instance;
        sampleLambda = new ComposableLambdaImpl(469329272, false, inviteBannerItem);
        InviteRewardsListItem inviteRewardsListItem = InviteRewardsListItem.instance;
        cardLambda = new ComposableLambdaImpl(-44893393, false, inviteRewardsListItem);
        NoOpComposableLambda noOpComposableLambda = NoOpComposableLambda.INSTANCE;
        new ComposableLambdaImpl(-119660129, false, noOpComposableLambda);
    }
}
