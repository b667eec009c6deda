// Stand-in for Play services' Google-auth helpers (minified name as the app uses it): zzc checks
// that the auth service answered; zzd handles a user-recoverable auth error (nothing to recover
// here: no Google account exists on this machine).
package com.google.android.gms.auth;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import java.io.IOException;

public final class zzl {
    private zzl() {
    }

    public static <T> T zzc(T response) throws IOException {
        if (response == null) {
            throw new IOException("Service unavailable.");
        }
        return response;
    }

    public static void zzd(Context context, String method, String error, Intent recoveryIntent, PendingIntent recoveryPendingIntent) {
    }
}
