/*
 * Runs one Retrofit Call as a suspend lambda. Each invoke builds a fresh copy through create and
 * runs its invokeSuspend, which executes the call synchronously and returns the Response.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import retrofit2.Call;

public final class ExecuteCallTimed extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

   /**
    * Copies from create all reuse this Call; Retrofit permits one execution per Call, so a second
    * run throws IllegalStateException.
    */
   public final Call call;

   public ExecuteCallTimed(Call call, kotlin.coroutines.Continuation cont) {
       super(2, cont);
       this.call = call;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation cont) {
       return new ExecuteCallTimed(this.call, cont);
   }

   @Override
   public final Object invoke(Object value, Object cont) {
       return ((ExecuteCallTimed) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) cont))
            .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
       try {
           kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
           kotlin.ResultKt.throwOnFailure(value);
           // Blocks the thread; non-success statuses come back inside the Response, while an
           // IOException escapes unchecked via the catch.
           return this.call.execute();
       } catch (Throwable thrown) {
           throw sneakyThrow(thrown);
       }
   }

   // Rethrows checked exceptions from execute() without declaring them
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
       throw (T) thrown;
   }
}
