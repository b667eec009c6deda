/*
 * Turns one Retrofit Call into a suspend lambda: invoke creates a new copy via create, and that
 * copy's invokeSuspend runs the call on the current thread and returns the Response.
 */
package app.billing;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import retrofit2.Call;

public final class ExecuteCallSuspend extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {

   /**
    * Every copy made in create shares this Call; since a Retrofit Call executes once, a repeated
    * launch throws IllegalStateException.
    */
   public final Call call;

   public ExecuteCallSuspend(Call call, kotlin.coroutines.Continuation continuation) {
       super(2, continuation);
       this.call = call;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
       return new ExecuteCallSuspend(this.call, continuation);
   }

   @Override
   public final Object invoke(Object value, Object cont) {
       return ((ExecuteCallSuspend) create((kotlinx.coroutines.CoroutineScope) value, (kotlin.coroutines.Continuation) cont))
            .invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
       try {
           kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
           // A failed Result passed in is rethrown here before any request is made.
           kotlin.ResultKt.throwOnFailure(result);
           // Error statuses are returned in the Response; an IOException propagates unchecked
           // through the catch.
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
