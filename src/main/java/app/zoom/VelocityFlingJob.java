/*
 * Runs when a gesture ends. It reads a packed velocity from the ZoomState's VelocityTracker and
 * launches a fling coroutine for each nonzero component. If the scale is below 1, it also launches
 * CardImageContent. All children run concurrently in the given scope, and Unit is returned without
 * waiting.
 */
package app.zoom;

import androidx.compose.ui.input.pointer.util.VelocityTracker;
import androidx.compose.ui.unit.Velocity;
import androidx.compose.ui.unit.VelocityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class VelocityFlingJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final ZoomState state;

   public VelocityFlingJob(ZoomState state, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.state = state;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
      VelocityFlingJob job = new VelocityFlingJob(this.state, continuation);
      job.scope = scope;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((VelocityFlingJob)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.scope;
      ZoomState state = this.state;
      VelocityTracker tracker = state.velocityTracker;
      // The tracker's b receives Float.MAX_VALUE for both components.
      long velocity = tracker.b(VelocityKt.Velocity(Float.MAX_VALUE, Float.MAX_VALUE));
      // A zero component skips its fling job, so a velocity with one nonzero component launches
      // only one fling.
      if (Velocity.b(velocity) != 0.0F) {
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlingOffsetXJob(state, velocity, null));
      }

      if (Velocity.c(velocity) != 0.0F) {
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new FlingOffsetYJob(state, velocity, null));
      }

      // Zoomed out below the minimum: bring the scale back
      if (((Number)state.scaleAnimatable.f()).floatValue() < 1.0F) {
         // ZoomAnimationJob lets the scale reach 0.9, so a release at 0.95 takes this branch while
         // a release at exactly 1.0 does not.
         BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CardImageContent(state, null));
      }

      return Unit.INSTANCE;
   }
}
