/*
 * Coroutine lambda that copies a SubsPurchaseStates with its subsDetails replaced by a map built
 * from a captured list of items, keeping clientResult, permanentDetail and premiumFreeComics.
 * create stores the incoming state on a fresh instance for the completion.
 */
package app.comics;

import java.util.ArrayList;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class WithItemsAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object state;
   public final ArrayList items;

   public WithItemsAction(ArrayList items, Continuation completion) {
      super(2, completion);
      this.items = items;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      WithItemsAction action = new WithItemsAction(this.items, completion);
      action.state = value;
      return action;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((WithItemsAction)this.create((SubsPurchaseStates)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // toMap reads the items as key-value pairs, and when two share a key the later one wins; for
      // example, [(x,1),(x,2)] gives {x=2}, and an empty list gives an empty map.
      return ((SubsPurchaseStates)this.state).copy(((SubsPurchaseStates)this.state).getClientResult(), kotlin.collections.MapsKt.toMap(this.items), ((SubsPurchaseStates)this.state).getPermanentDetail(), ((SubsPurchaseStates)this.state).getPremiumFreeComics());
   }
}
