/*
 * Callback that passes the status and bundle from zzb, with its TaskCompletionSource, on to b_2.a.
 */
package com.google.android.gms.internal.auth;

import android.os.Bundle;

import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class a_2 extends zzj {
    public final int b;
    public final TaskCompletionSource c;

    public a_2(int i, TaskCompletionSource callback) {
        this.b = i;
        this.c = callback;
    }

    @Override // com.google.android.gms.internal.auth.zzj
    public final void zzb(Status status, Bundle result) {
        // Each value of b, 0 or any other, takes the same call, so the int given to the
        // constructor does not change the outcome.
        switch (this.b) {
            case 0:
                b_2.a(status, result, this.c);
                return;
            default:
                b_2.a(status, result, this.c);
                return;
        }
    }
}
