/*
 * Keeps the label and locals of the suspending tj.c_2.d call across suspension, so that call can
 * resume from this object.
 */
package app.animation;

public final class ConfigLoadContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int label;
   public Object result;
   public Object rawResult;
   public String value;
   public String key;
   public Object path;

   public ConfigLoadContinuation(kotlin.coroutines.Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object rawResult) {
      this.rawResult = rawResult;
      // Setting the sign bit marks the call as a resumption, so the function reuses this object's
      // saved state.
      this.label |= Integer.MIN_VALUE;
      return tj.c_2.d(null, null, null, null, null, null, this);
   }
}
