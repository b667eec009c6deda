/*
 * Immutable value wrapping a possibly null uid; equals and hashCode look only at uid, so users
 * with the same uid are interchangeable, and EMPTY, with a null uid, is what AuthTokenProvider
 * returns when there is no uid.
 */
package app.auth.bridge;

import app.dispatch.HashCombiner;

public final class AuthUser {

    public static final AuthUser EMPTY = new AuthUser(null);

    public final String uid;

    public AuthUser(String uid) {
        this.uid = uid;
    }

    @Override
    public boolean equals(Object object) {
        if (this == object) {
            return true;
        }
        if (object == null || getClass() != object.getClass()) {
            return false;
        }
        String uid = ((AuthUser) object).uid;
        return this.uid != null ? this.uid.equals(uid) : uid == null;
    }

    @Override
    public int hashCode() {
        // A null uid hashes to 0, which matches equals, under which any two null-uid users are
        // equal.
        return uid != null ? uid.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("User(uid:");
        return HashCombiner.appendAndBuild(sb, uid, ")");
    }
}
