package app.zoom;

import androidx.compose.ui.input.pointer.util.VelocityTracker;
import androidx.compose.ui.unit.Velocity;
import androidx.compose.ui.unit.VelocityKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import ti.h0_2;

public final class VelocityFlingJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2 {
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
      return ((VelocityFlingJob)this.create((ti.f0_2)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      ti.f0_2 scope = (ti.f0_2)this.scope;
      ZoomState state = this.state;
      VelocityTracker tracker = state.velocityTracker;
      long velocity = tracker.b(VelocityKt.Velocity(Float.MAX_VALUE, Float.MAX_VALUE));
      if (Velocity.b(velocity) != 0.0F) {
         h0_2.s(scope, null, null, new FlingOffsetXJob(state, velocity, null), 3);
      }

      if (Velocity.c(velocity) != 0.0F) {
         h0_2.s(scope, null, null, new FlingOffsetYJob(state, velocity, null), 3);
      }

      // Zoomed out below the minimum: bring the scale back
      if (((Number)state.scaleAnimatable.f()).floatValue() < 1.0F) {
         h0_2.s(scope, null, null, new CardImageContent(state, null), 3);
      }

      return Unit.INSTANCE;
   }
}
