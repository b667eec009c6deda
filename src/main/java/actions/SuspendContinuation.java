/*
 * Continuation that holds the saved progress of BlurEffect.blur. Resuming it stores the result,
 * sets the top bit of label with Integer.MIN_VALUE, and calls blur again with a null first
 * argument and this object.
 */
package actions;

import android.graphics.Bitmap;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendContinuation extends ContinuationImpl {
    public Object result;
    public int label;
    public Bitmap bitmap;
    public final BlurEffect owner;

    public SuspendContinuation(BlurEffect owner, ContinuationImpl continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return owner.blur(null, this);
    }
}
