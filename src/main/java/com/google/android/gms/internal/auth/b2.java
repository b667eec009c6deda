/*
 * Status-only callback that hands the status to b_2.a with its TaskCompletionSource.
 */
package com.google.android.gms.internal.auth;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.common.api.internal.IStatusCallback;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class b2 extends IStatusCallback.Stub {
    public final TaskCompletionSource b;

    public b2(TaskCompletionSource callback) {
        this.b = callback;
    }

    @Override // com.google.android.gms.common.api.internal.IStatusCallback
    public final void onResult(Status status) {
        // IStatusCallback carries no payload, so null is passed as the result value.
        b_2.a(status, (Object) null, this.b);
    }
}
