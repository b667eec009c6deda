/*
 * Forwards the status and bundle delivered to zzb on to b_2.a, together with the
 * TaskCompletionSource given at construction and held for the callback's life.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class a2 extends zzn {
    public final TaskCompletionSource b;

    public a2(TaskCompletionSource taskCompletionSource) {
        this.b = taskCompletionSource;
    }

    @Override // com.google.android.gms.internal.auth.zzn
    public final void zzb(Status status, Bundle bundle) {
        b_2.a(status, bundle, this.b);
    }
}
