// Stand-in for Play services' Google-auth service call (minified name as the app uses it): work
// run against the auth service's binder.
package com.google.android.gms.auth;

import android.os.IBinder;
import android.os.RemoteException;

import java.io.IOException;

public interface a_2 {
    Object zza(IBinder binder) throws RemoteException, IOException, GoogleAuthException;
}
