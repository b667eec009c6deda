// Stand-in for a Play services work-account callback (minified name as the app uses it): told
// the account that was added, or whether an account-mode change succeeded.
package com.google.android.gms.auth.account;

import android.accounts.Account;

public abstract class zza {
    public abstract void zzb(Account account);

    public abstract void zzc(boolean success);
}
