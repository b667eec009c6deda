// Stand-in for Firebase Cloud Messaging's pending service request (minified name as the app
// uses it): the intent handed to the service and the task completed when it is handled.
package com.google.firebase.messaging;

import android.content.Intent;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class w_2 {
    public final Intent a;
    public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

    public w_2(Intent intent) {
        this.a = intent;
    }
}
