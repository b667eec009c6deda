/*
 * Wraps a Retrofit call in a two-argument coroutine body: invoke builds a fresh instance through
 * create and runs invokeSuspend right away, so the calling thread waits for the request to finish.
 */
package app.comics;

import retrofit2.Call;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

// Runs the call synchronously and returns its response.
public final class ExecuteCallB extends SuspendLambda implements Function2<Object, Object, Object> {

  public final Call call;

  public ExecuteCallB(Call call, Continuation continuation) {
    // Arity 2 matches Function2: a receiver value and the continuation.
    super(2, continuation);
    this.call = call;
  }

  @Override
  public Continuation create(Object value, Continuation continuation) {
    // saving the instance of this coroutine for use in invoke:
    return new ExecuteCallB(call, continuation);
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return ((ExecuteCallB)create(p1,(Continuation)p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object obj) {
    Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    // A failure the coroutine was resumed with is rethrown here, before the request is made.
    ResultKt.throwOnFailure(obj);
    try {
      return call.execute();
    } catch (Throwable e) {
      // Any error, including a checked IOException, leaves this method unwrapped.
      throw sneakyThrow(e);
    }
  }

  // Rethrows a checked exception without declaring it.
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
