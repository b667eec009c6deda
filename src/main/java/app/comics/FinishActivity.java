/*
 * Coroutine body that closes whatever activity the tracker reports as current, then completes with
 * Unit.
 */
package app.comics;

import android.app.Activity;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import util.ActivityTracker;

// Finishes the current activity, if there is one.
public final class FinishActivity extends SuspendLambda implements Function2<Object, Object, Object> {

  public FinishActivity(int arg1, Continuation arg2) {
    // Callers supply the arity here, but create always passes 2, matching Function2.
    super(arg1,arg2);
  }

  @Override
  public Continuation create(Object value, Continuation continuation) {
    // saving the instance of this coroutine for use in invoke:
    return new FinishActivity(2, continuation);
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    // create ignores the receiver p1, so each invoke simply runs a fresh instance at once.
    return ((FinishActivity)create(p1,(Continuation)p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object obj) {
    Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    final Activity currentActivity = ActivityTracker.currentActivity();
    // A null result means no activity is tracked, so the finish step is skipped instead of
    // failing.
    if (currentActivity != null) {
      currentActivity.finish();
    }
    return Unit.INSTANCE;
  }
}
