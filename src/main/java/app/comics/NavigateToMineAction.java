/*
 * Coroutine lambda that calls e() on the FirebaseAuth instance and then routes to "/pages/home"
 * with a "page" extra of "mine". The route is built as a Card, given its extra and the clearTop
 * flag, and passed to Card.navigate together with a LambdaDispatcher wrapped by RouterHelper.
 */
package app.comics;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import com.wyjson.router.RouterHelper;
import com.wyjson.router.GoRouter;
import app.nav.core.TaskThreadPool;
import com.wyjson.router.Card;
import app.ui.LambdaDispatcher;

public final class NavigateToMineAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public NavigateToMineAction(int arity, Continuation completion) {
      super(arity, completion);
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new NavigateToMineAction(2, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((NavigateToMineAction)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      FirebaseAuth.getInstance().e();
      TaskThreadPool threadPool = GoRouter.threadPool;
      Card builder = GoRouter.build("/pages/home");
      // The extra and clearTop must be set on the Card before navigate, which receives the
      // finished Card.
      builder.extras.putString("page", "mine");
      builder.clearTop = true;
      Card.navigate(builder, RouterHelper.wrap(new LambdaDispatcher(22)));
      return Unit.INSTANCE;
   }
}
