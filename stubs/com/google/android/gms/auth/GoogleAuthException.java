// Stand-in for Play services' GoogleAuthException: a failed Google account/token request.
package com.google.android.gms.auth;

public class GoogleAuthException extends Exception {
    public GoogleAuthException(String message) {
        super(message);
    }
}
