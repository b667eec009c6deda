/*
 * Saved state for a resumable call to ToastUtil.retryWithDelay, holding the attempt counters,
 * delay, block and last result between resumptions.
 */
package app.billing;

import kotlin.jvm.functions.Function2;
import ui.toast.ToastUtil;

public final class DelayedRetryContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {

   public int attemptIndex;
   public int maxAttempts;
   public long delayMillis;
   public Object result;
   public int resumeState;
   public Function2 block;

   @Override
   public final Object invokeSuspend(Object result) {
       this.result = result;
       // Only the sign bit is set; the lower bits of resumeState keep their value.
       this.resumeState |= Integer.MIN_VALUE;
       return ToastUtil.retryWithDelay(0, 0L, null, this);
   }

   public DelayedRetryContinuation(kotlin.coroutines.Continuation completion) {
       super(completion);
   }
}
