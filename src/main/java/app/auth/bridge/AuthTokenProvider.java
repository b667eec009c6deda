/*
 * Supplies auth tokens to callers of getToken and reports the current user to one registered
 * callback. Every method is synchronized on the provider, which guards the shared auth reference,
 * the one-shot forceRefresh flag, tokenVersion and callback. TokenRefreshListener forwards token
 * changes to notifyTokenChanged, which bumps tokenVersion and pushes the user to the callback,
 * while getToken hands the version current at request time to TokenContinuation.
 */
package app.auth.bridge;

import app.auth.internal.InternalAuth;
import app.components.RankingItemClick;
import app.core.ContinueReading;
import app.credentials.AppCheckException;
import app.credentials.AppCheckProviderBase;
import app.executors.TaskExecutors;
import app.sheet.TokenContinuation;

import com.applovin.impl.sdk.t_2;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.auth.FirebaseAuth;

public final class AuthTokenProvider extends AppCheckProviderBase {

    public InternalAuth auth;
    public final TokenRefreshListener idTokenListener = new TokenRefreshListener(this);
    public int tokenVersion;
    public boolean forceRefresh;
    public t_2 callback;

    public AuthTokenProvider(RankingItemClick activityService) {
        activityService.subscribe(new ContinueReading(this, 10));
    }

    @Override
    public synchronized Task getToken() {
        // While auth is null, each request returns an already-failed Task instead of calling into
        // auth.
        if (auth == null) {
            return Tasks.forException(new AppCheckException("auth is not available"));
        }
        Task task = ((FirebaseAuth) auth).b(forceRefresh);
        // Clearing the flag here means one requestForceRefresh call affects only the next
        // getToken.
        forceRefresh = false;
        return task.continueWithTask(TaskExecutors.EXECUTOR, new TokenContinuation(this, tokenVersion));
    }

    public synchronized AuthUser currentUser() {
        String uid = auth == null ? null : ((FirebaseAuth) auth).d();
        if (uid != null) {
            return new AuthUser(uid);
        }
        return AuthUser.EMPTY;
    }

    public synchronized void requestForceRefresh() {
        forceRefresh = true;
    }

    public synchronized void notifyTokenChanged() {
        tokenVersion++;
        if (callback != null) {
            callback.c(currentUser());
        }
    }

    public synchronized void registerCallback(t_2 callback) {
        this.callback = callback;
        // A new callback replaces any earlier one and hears the current user at once, without
        // waiting for a token change.
        callback.c(currentUser());
    }
}
