/*
 * Coroutine lambda that turns any BaseStub it receives into the EmptyState singleton, without
 * reading the value itself.
 */
package app.comics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class EmptyResultSuspend extends SuspendLambda implements Function2<Object, Object, Object> {
   public EmptyResultSuspend(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new EmptyResultSuspend(2, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      ((EmptyResultSuspend)this.create((BaseStub)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
      // The instance from create is run only for its checks and its result is dropped; EmptyState
      // is returned directly, the same object invokeSuspend yields.
      return EmptyState.INSTANCE;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      // Rethrows when the resume value is a failed Result.
      ResultKt.throwOnFailure(result);
      return EmptyState.INSTANCE;
   }
}
