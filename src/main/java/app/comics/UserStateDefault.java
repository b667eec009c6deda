/*
 * Coroutine body that ignores its input and returns a new UserState built by the no-argument
 * constructor, giving a default state each time it is invoked.
 */
package app.comics;

import com.britevo.comics.viewmodel.UserState;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Produces a UserState with all default values.
public final class UserStateDefault extends SuspendLambda implements Function2<Object, Object, Object> {

  public UserStateDefault(int arg1, Continuation arg2) {
    // Callers supply the arity here, but create always passes 2.
    super(arg1,arg2);
  }

  @Override
  public Continuation create(Object value, Continuation continuation) {
    // saving the instance of this coroutine for use in invoke:
    return new UserStateDefault(2, continuation);
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return ((UserStateDefault)create(p1,(Continuation)p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object obj) {
    Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure the coroutine was resumed with is rethrown before the state is built.
    ResultKt.throwOnFailure(obj);
    // Each invocation allocates a new instance instead of returning a shared one.
    return new UserState();
  }
}
