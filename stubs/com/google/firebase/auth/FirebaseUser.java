// Stand-in for Firebase Authentication's FirebaseUser: a local user record (uid, profile,
// linked providers); linking a credential is done locally.
package com.google.firebase.auth;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.FirebaseException;

import java.util.LinkedHashSet;
import java.util.Set;

public class FirebaseUser {
    private final String uid;
    private final String email;
    private final String displayName;
    private final Uri photoUrl;
    private final Set<String> providers = new LinkedHashSet<>();

    public FirebaseUser(String uid, String email, String displayName, Uri photoUrl) {
        this.uid = uid;
        this.email = email;
        this.displayName = displayName;
        this.photoUrl = photoUrl;
    }

    public String getUid() { return uid; }
    public String getEmail() { return email; }
    public String getDisplayName() { return displayName; }
    public Uri getPhotoUrl() { return photoUrl; }

    /** Links a provider credential to this user; a provider can be linked once. */
    public Task<AuthResult> linkWithCredential(AuthCredential credential) {
        if (credential == null) {
            return Tasks.forException(new IllegalArgumentException("credential is null"));
        }
        synchronized (providers) {
            if (!providers.add(credential.getProvider())) {
                return Tasks.forException(new FirebaseException("User has already been linked to the given provider."));
            }
        }
        return Tasks.forResult(new AuthResult(this));
    }

    String token() {
        return "local-id-token-" + uid;
    }

}
