/*
 * Pending call that passes the name a to the service's zzd with a mode-0 d_2 callback, so the
 * result arrives later through d_2.zzb as a g. A failed call yields a g with a null account, which
 * g replaces by its placeholder.
 */
package com.google.android.gms.internal.auth;

import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Result;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.BaseImplementation;

public final class e extends BaseImplementation.ApiMethodImpl {
    public final String a;

    public e(Api api, GoogleApiClient client, String name) {
        super(api, client);
        this.a = name;
    }

    @Override // com.google.android.gms.common.api.internal.BasePendingResult
    public final Result createFailedResult(Status status) {
        return new g(status, null);
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        ((com.google.android.gms.auth.account.zze) ((zzam) client).getService()).zzd(new d_2(0, this), this.a);
    }

    @Override // com.google.android.gms.common.api.internal.BaseImplementation.ApiMethodImpl
    public final void setResult(Object result) {
        // The cast means any argument that is not a Result fails here with ClassCastException.
        setResult((Result) result);
    }
}
