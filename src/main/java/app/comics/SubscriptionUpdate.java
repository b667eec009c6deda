/*
 * State-update coroutine body: the value passed to invoke is taken as the current subscription
 * purchase state, and the result is a copy of it whose third field is replaced by a pair of the
 * given product details and subscription. The client result, subscription details and premium free
 * comics are carried over unchanged.
 */
package app.comics;

import com.britevo.comics.model.dto.Subscription;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class SubscriptionUpdate extends SuspendLambda implements Function2<Object, Object, Object> {

  public final com.android.billingclient.api.ProductDetails stuff;
  public final Subscription subs;
  public Object /*SubsPurchaseStates*/ states;

  public SubscriptionUpdate(com.android.billingclient.api.ProductDetails stuff, Subscription subs, Continuation continuation) {
    super(2, continuation);
    this.stuff = stuff;
    this.subs = subs;
  }

  @Override
  public Continuation create(Object value, Continuation continuation) {
    SubscriptionUpdate update = new SubscriptionUpdate(stuff, subs, continuation);
    // This value must be a SubsPurchaseStates by the time invokeSuspend runs, or the cast there
    // throws ClassCastException.
    update.states = value;
    return update;
  }

  @Override
  public Object invoke(Object p1, Object p2) {
    return ((SubscriptionUpdate)create(p1,(Continuation)p2)).invokeSuspend(Unit.INSTANCE);
  }

  @Override
  public Object invokeSuspend(Object obj) {
    Object coroutine_suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
    ResultKt.throwOnFailure(obj);
    final SubsPurchaseStates _states = (SubsPurchaseStates)states;
    // The pair puts the product details first and the subscription second.
    final kotlin.Pair offer = new kotlin.Pair(stuff, subs);
    // Returns a copy of the state holding the new pair.
    return _states.copy(_states.getClientResult(), _states.getSubsDetails(), offer, _states.getPremiumFreeComics());
  }
}
