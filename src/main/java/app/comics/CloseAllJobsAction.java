/*
 * Coroutine lambda, run in a CoroutineScope, that disposes every LoadingHost currently held by the
 * HomeViewModel's dialog manager. create copies the captured view model into a new instance tied
 * to the given completion, and invoke runs that instance straight away with Unit.
 */
package app.comics;

import androidx.compose.runtime.MutableState;

import java.util.Iterator;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.dialog.LoadingHost;

public final class CloseAllJobsAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final HomeViewModel viewModel;

   public CloseAllJobsAction(HomeViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new CloseAllJobsAction(this.viewModel, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((CloseAllJobsAction)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // hostsState holds a MutableState whose own value is the host collection, hence the two
      // getValue calls; an empty collection disposes nothing and the action still returns Unit.
      Iterator hosts = ((Iterable)((MutableState)this.viewModel.dialogManager.hostsState.getValue()).getValue()).iterator();

      while(hosts.hasNext()) {
         ((LoadingHost)hosts.next()).dispose();
      }

      return Unit.INSTANCE;
   }
}
