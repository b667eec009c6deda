/*
 * Coroutine lambda that replaces the contents of a DownloadQueueViewModel's queue with the list it
 * receives. create keeps the incoming list on a fresh instance tied to the completion, and
 * invokeSuspend empties the queue and refills it from that list.
 */
package app.comics;

import java.util.Collection;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ReplaceItemsAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final DownloadQueueViewModel viewModel;

   public ReplaceItemsAction(DownloadQueueViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      ReplaceItemsAction action = new ReplaceItemsAction(this.viewModel, completion);
      action.value = value;
      return action;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((ReplaceItemsAction)this.create((List)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      List items = (List)this.value;
      DownloadQueueViewModel model = this.viewModel;
      // Clearing first makes the queue end up equal to the given list, in its order; for example,
      // queue [a, b] with input [c] becomes [c], and an empty input leaves the queue empty.
      model.getQueue().clear();
      model.getQueue().addAll((Collection)items);
      return Unit.INSTANCE;
   }
}
