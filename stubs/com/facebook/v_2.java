// Stand-in for the Facebook SDK's id-switched task listener (minified as v_2) that the app hangs on
// Google sign-in tasks: it only observes the task and changes nothing.
package com.facebook;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.firebase.auth.AuthResult;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.Task;

public final class v_2 implements OnCanceledListener, OnCompleteListener<AuthResult>, OnFailureListener {
    public final int a;
    public v_2(int id) { this.a = id; }
    @Override public void onCanceled() {}
    @Override public void onComplete(Task<AuthResult> task) {}
    @Override public void onFailure(Exception e) {}
}
