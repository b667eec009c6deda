// Stand-in for Firebase Authentication's FirebaseAuth: a local, offline session holder.
// Nobody is signed in until the app signs in; tokens and users never leave the process.
package com.google.firebase.auth;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class FirebaseAuth {
    /** Called on the main thread when the signed-in user changes, and once on registration. */
    public interface AuthStateListener {
        void onAuthStateChanged(FirebaseAuth auth);
    }

    private static final FirebaseAuth INSTANCE = new FirebaseAuth();

    /** Id-token listeners (the app iterates them itself; nothing here adds to them). */
    public final List<Object> b = new CopyOnWriteArrayList<>();
    /** Token listeners (the app iterates them itself; nothing here adds to them). */
    public final List<Object> c = new CopyOnWriteArrayList<>();
    /** The signed-in user, or null. */
    public volatile FirebaseUser f;

    private final List<AuthStateListener> authStateListeners = new CopyOnWriteArrayList<>();

    public static FirebaseAuth getInstance() {
        return INSTANCE;
    }

    public FirebaseUser getCurrentUser() {
        return f;
    }

    public String getUid() {
        FirebaseUser user = f;
        return user == null ? null : user.getUid();
    }

    /** The signed-in user's uid, or null. */
    public String d() {
        return getUid();
    }

    /** Signs in as a new anonymous local user (a random uid) and tells the auth state listeners. */
    public Task<AuthResult> signInAnonymously() {
        FirebaseUser user = new FirebaseUser(java.util.UUID.randomUUID().toString().replace("-", ""), null, null, null);
        f = user;
        notifyAuthState();
        return Tasks.forResult(new AuthResult(user));
    }

    /** Signs out: clears the user and tells the auth state listeners. */
    public void e() {
        f = null;
        notifyAuthState();
    }

    public void addAuthStateListener(AuthStateListener listener) {
        authStateListeners.add(listener);
        new Handler(Looper.getMainLooper()).post(() -> listener.onAuthStateChanged(this));
    }

    public void removeAuthStateListener(AuthStateListener listener) {
        authStateListeners.remove(listener);
    }

    /** The current user's id token; fails when nobody is signed in. */
    public Task<GetTokenResult> b(boolean forceRefresh) {
        FirebaseUser user = f;
        if (user == null) {
            return Tasks.forException(new FirebaseException("No user is signed in"));
        }
        return Tasks.forResult(new GetTokenResult(user.token()));
    }

    public Task<GetTokenResult> getAccessToken(boolean forceRefresh) {
        return b(forceRefresh);
    }

    void notifyAuthState() {
        Handler main = new Handler(Looper.getMainLooper());
        for (AuthStateListener listener : authStateListeners) {
            main.post(() -> listener.onAuthStateChanged(this));
        }
    }
}
