/*
 * Service callback for two pending calls, chosen by b: mode 0 serves e through zzb, mode 1 serves
 * f through zzc, and the other method throws. Pairing a mode with the wrong call type fails with
 * ClassCastException when the result arrives.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class d_2 extends com.google.android.gms.auth.account.zza {
    public final BaseImplementation.ApiMethodImpl c;
    public final int b;

    public d_2(int i, BaseImplementation.ApiMethodImpl callback) {
        this.b = i;
        this.c = callback;
    }

    @Override // com.google.android.gms.auth.account.zza
    public void zzc(boolean added) {
        int i = this.b;
        switch (i) {
            case 1:
                // The status is success when added is true, otherwise the status that zzal.zza()
                // returns.
                h_2 modeResult = new h_2(added ? Status.RESULT_SUCCESS : zzal.zza(), 1);
                ((f) this.c).setResult(modeResult);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }

    @Override // com.google.android.gms.auth.account.zza
    public void zzb(Account account) {
        int i = this.b;
        switch (i) {
            case 0:
                // A null account takes the zzal.zza() status, and g then swaps in its placeholder
                // account.
                g addAccountResult = new g(account != null ? Status.RESULT_SUCCESS : zzal.zza(), account);
                ((e) this.c).setResult(addAccountResult);
                return;
            default:
                throw new UnsupportedOperationException();
        }
    }
}
