/*
 * Forwards each ID-token change to its owning AuthTokenProvider through notifyTokenChanged,
 * ignoring the event's contents; the provider creates one and keeps it as idTokenListener.
 */
package app.auth.bridge;

import app.auth.internal.IdTokenListener;
import app.tokens.TokenEvent;

public final class TokenRefreshListener implements IdTokenListener {
    public final AuthTokenProvider owner;

    public TokenRefreshListener(AuthTokenProvider authTokenProvider) {
        owner = authTokenProvider;
    }

    @Override
    public final void onIdTokenChanged(TokenEvent tokenEvent) {
        owner.notifyTokenChanged();
    }
}
