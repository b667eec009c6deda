/*
 * Continuation that keeps the resume value and a state index for a suspending call; on resume it
 * stores the value, sets the index's sign bit and calls v_2.p again, passing itself with four
 * nulls.
 */
package app.comics;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

import androidx.compose.runtime.MutableState;

public final class HomeContinuation extends ContinuationImpl {
   public MutableState source;
   public Object result;
   public int stateIndex;

   public HomeContinuation(Continuation completion) {
      super(completion);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.stateIndex |= Integer.MIN_VALUE;
      return com.google.common.reflect.v_2.p(null, null, null, null, this);
   }
}
