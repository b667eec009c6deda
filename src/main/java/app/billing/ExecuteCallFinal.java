/*
 * Runs a single Retrofit Call as a suspend lambda. invoke makes a fresh copy through create, and
 * its invokeSuspend performs the call on the current thread and returns the Response.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import retrofit2.Call;

public final class ExecuteCallFinal extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

   /**
    * Shared by every copy made in create; Retrofit permits one execution per Call, so a repeat
    * launch throws IllegalStateException.
    */
   public final Call call;

   public ExecuteCallFinal(Call call, kotlin.coroutines.Continuation continuation) {
       super(2, continuation);
       this.call = call;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
       return new ExecuteCallFinal(this.call, continuation);
   }

   @Override
   public final Object invoke(Object value, Object cont) {
       return ((ExecuteCallFinal) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) cont))
            .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object value) {
       try {
           kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
           kotlin.ResultKt.throwOnFailure(value);
           // Blocks the thread; HTTP error codes remain inside the Response, while an IOException
           // propagates unchecked via the catch.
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
