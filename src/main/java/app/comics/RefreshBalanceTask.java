/*
 * Coroutine body that tells its view model to refresh the balance and then finishes with Unit.
 * create copies the same view model into each new instance, so every invocation targets that one
 * owner.
 */
package app.comics;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Asks the view model to refresh the balance.
public final class RefreshBalanceTask extends SuspendLambda implements Function2<Object, Object, Object> {

  public final UserViewModel owner;

  public RefreshBalanceTask(UserViewModel holder, Continuation continuation) {
    super(2, continuation);
    owner = holder;
  }

  @Override
  public Continuation create(Object value, Continuation continuation) {
    // saving the instance of this coroutine for use in invoke:
    return new RefreshBalanceTask(owner, continuation);
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return ((RefreshBalanceTask)create(p1,(Continuation)p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object obj) {
    Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure the coroutine was resumed with propagates here before refreshBalance runs.
    ResultKt.throwOnFailure(obj);
    // Called as a plain method with no continuation, so this body never suspends.
    owner.refreshBalance();
    return Unit.INSTANCE;
  }
}
