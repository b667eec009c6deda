/*
 * Callback that passes the status and account change events response from zzb, with its
 * TaskCompletionSource, on to b_2.a.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.auth.AccountChangeEventsResponse;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class c2 extends zzl {
    public final TaskCompletionSource b;

    public c2(TaskCompletionSource callback) {
        this.b = callback;
    }

    @Override // com.google.android.gms.internal.auth.zzl
    public final void zzb(Status status, AccountChangeEventsResponse result) {
        // The response is passed on without any check of the status.
        b_2.a(status, result, this.b);
    }
}
