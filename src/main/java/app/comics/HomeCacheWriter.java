/*
 * Serializes the given home model to JSON and stores that string in the home-data preference item,
 * catching any error so the coroutine always completes with Unit. create keeps the value passed to
 * invoke in receiver, and invokeSuspend reads it back as a CoroutineScope before saving.
 */
package app.comics;

import com.mellato.comics.common.model.home.MHome;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.prefs.AppPrefs;
import app.util.JsonUtils2;

// Saves the home data as JSON; failures are ignored.
public final class HomeCacheWriter extends SuspendLambda implements Function2<Object, Object, Object> {

  public final MHome home;

  public HomeCacheWriter(MHome home, Continuation continuation) {
    super(2, continuation);
    this.home = home;
  }

  @Override
  public Continuation create(Object value, Continuation continuation) {
    HomeCacheWriter homeCacheWriter = new HomeCacheWriter(home, continuation);
    // The receiver must be a CoroutineScope, or the cast in invokeSuspend throws
    // ClassCastException before anything is saved.
    homeCacheWriter.receiver = value;
    return homeCacheWriter;
  }

  public Object receiver;

  @Override
  public Object invoke(Object p1, Object p2) {
    return ((HomeCacheWriter)create(p1,(Continuation)p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object obj) {
    Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    final CoroutineScope scope = (CoroutineScope) receiver;
    try {
      Result.Companion companion = Result.Companion;
      String json = JsonUtils2.toJson(home);
      AppPrefs.homeDataItem.save(json);
      Unit unit = Unit.INSTANCE;
    } catch (Throwable e) {
      Result.Companion companion = Result.Companion;
      // The failure result is built and then dropped, so a serialization or save error never
      // reaches the caller.
      ResultKt.createFailure(e);
    }
    return Unit.INSTANCE;
  }
}
