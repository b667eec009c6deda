/*
 * Coroutine lambda that rebuilds an InAppPurchaseStates from the one it receives, keeping that
 * state's clientResult and putting the two captured maps in the second and third positions. create
 * stores the incoming state in value on a fresh instance bound to the completion, and
 * invokeSuspend reads it back from there.
 */
package app.comics;

import java.util.Map;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class MergeMapsAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final Map first;
   public final Map second;

   public MergeMapsAction(Map first, Map second, Continuation completion) {
      super(2, completion);
      this.first = first;
      this.second = second;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      MergeMapsAction action = new MergeMapsAction(this.first, this.second, completion);
      action.value = value;
      return action;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((MergeMapsAction)this.create((InAppPurchaseStates)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      InAppPurchaseStates states = (InAppPurchaseStates)this.value;
      com.android.billingclient.api.BillingResult clientResult = states.getClientResult();
      // Only the clientResult of the incoming state is carried over; its other contents are
      // replaced by first and second, in that order.
      return new InAppPurchaseStates(clientResult, this.first, this.second);
   }
}
