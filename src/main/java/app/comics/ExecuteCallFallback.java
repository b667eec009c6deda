/*
 * Coroutine lambda that runs a captured Retrofit Call synchronously inside a CoroutineScope and
 * returns the Response from execute. create wraps the same Call in a new instance for each
 * completion, and invoke runs that instance with Unit, so the request blocks whichever thread the
 * coroutine runs on.
 */
package app.comics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import retrofit2.Call;

public final class ExecuteCallFallback extends SuspendLambda implements Function2<Object, Object, Object> {
   public final Call call;

   public ExecuteCallFallback(Call call, Continuation completion) {
      super(2, completion);
      this.call = call;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ExecuteCallFallback(this.call, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ExecuteCallFallback)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      try {
         CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
         ResultKt.throwOnFailure(result);
         // A Retrofit Call can be executed only once, so running a second instance built on this
         // Call throws IllegalStateException; a non-2xx reply still comes back normally as a
         // Response.
         return this.call.execute();
      } catch (Throwable thrown) {
         throw sneakyThrow(thrown);
      }
   }

   // Rethrows the checked exception of Call.execute() without declaring it
   private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
      throw (T)thrown;
   }
}
