/*
 * Pending API call that sends the boolean a to the service's zzf and then completes with a success
 * h_2 of kind 0. If the call cannot run, createFailedResult builds an h_2 of the same kind that
 * carries the failure status.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class c_2 extends BaseImplementation.ApiMethodImpl {
    public final boolean a;

    public c_2(Api api, GoogleApiClient client, boolean enabled) {
        super(api, client);
        this.a = enabled;
    }

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public final Result createFailedResult(Status status) {
        return new h_2(status, 0);
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl
    public final void setResult(Object result) {
        // The cast means any argument that is not a Result fails here with ClassCastException.
        setResult((Result) result);
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((com.google.android.gms.auth.account.zze) ((zzam) client).getService()).zzf(this.a);
        // The success result is set only after zzf returns; a RemoteException from zzf leaves
        // doExecute before this line.
        setResult(new h_2(Status.RESULT_SUCCESS, 0));
    }
}
