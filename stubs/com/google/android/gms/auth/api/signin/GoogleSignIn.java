// Stand-in for Google Sign-In's GoogleSignIn: no Google account is reached. When the app has
// asked to sign in (built a sign-in intent) and an activity result comes back, it answers with
// a local test account; a result without data is a cancelled sign-in.
package com.google.android.gms.auth.api.signin;

import android.content.Context;
import android.content.Intent;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Scope;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashSet;
import java.util.concurrent.TimeUnit;

public final class GoogleSignIn {
    static final String TEST_ID = "100000000000000000001";
    static final String TEST_EMAIL = "test.user@example.com";
    static final String TEST_NAME = "Test User";

    /** Status codes of the sign-in API: sign-in required, sign-in cancelled by the user. */
    private static final int SIGN_IN_REQUIRED = 4;
    private static final int SIGN_IN_CANCELLED = 12501;

    /** The options of the sign-in the app started and has not read the result of yet. */
    private static GoogleSignInOptions pending;

    private GoogleSignIn() {
    }

    public static GoogleSignInClient getClient(Context context, GoogleSignInOptions options) {
        return new GoogleSignInClient(context, options);
    }

    static synchronized void signInRequested(GoogleSignInOptions options) {
        pending = options;
    }

    public static Task<GoogleSignInAccount> getSignedInAccountFromIntent(Intent data) {
        GoogleSignInOptions options;
        synchronized (GoogleSignIn.class) {
            options = pending;
            pending = null;
        }
        if (options == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_REQUIRED)));
        }
        if (data == null) {
            return Tasks.forException(new ApiException(new Status(SIGN_IN_CANCELLED)));
        }
        String idToken = options.isIdTokenRequested() ? "local-google-id-token-" + TEST_ID : null;
        long expiresAt = TimeUnit.MILLISECONDS.toSeconds(System.currentTimeMillis()) + 3600;
        GoogleSignInAccount account = GoogleSignInAccount.zaa(TEST_ID, idToken, TEST_EMAIL, TEST_NAME,
                "Test", "User", null, expiresAt, TEST_ID, new HashSet<Scope>(options.getScopes()));
        return Tasks.forResult(account);
    }
}
