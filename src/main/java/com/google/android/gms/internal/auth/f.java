/*
 * Pending call that passes the account a to the service's zze with a mode-1 d_2 callback, so the
 * result arrives later through d_2.zzc as an h_2 of kind 1. A failed call yields an h_2 of the
 * same kind that carries the failure status.
 */
package com.google.android.gms.internal.auth;

import android.accounts.Account;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class f extends BaseImplementation.ApiMethodImpl {
    public final Account a;

    public f(Api api, GoogleApiClient client, Account account) {
        super(api, client);
        this.a = account;
    }

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public final Result createFailedResult(Status status) {
        return new h_2(status, 1);
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl
    public final void setResult(Object result) {
        // The cast means any argument that is not a Result fails here with ClassCastException.
        setResult((Result) result);
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((com.google.android.gms.auth.account.zze) ((zzam) client).getService()).zze(new d_2(1, this), this.a);
    }
}
