// Stand-in for the Play services work-account service interface (minified name as the app
// uses it): add an account, remove an account, set the account mode.
package com.google.android.gms.auth.account;

import android.accounts.Account;
import android.os.RemoteException;

public interface zze {
    void zzd(zza callback, String accountType) throws RemoteException;

    void zze(zza callback, Account account) throws RemoteException;

    void zzf(boolean enabled) throws RemoteException;
}
