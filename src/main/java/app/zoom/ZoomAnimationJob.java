/*
 * Applies one gesture step to a ZoomState at once. The current scale is multiplied by a factor and
 * clamped to 0.9..maxScale, and the offset is computed from the gesture position and time. The new
 * bounds go to the X and Y animatables before snap jobs for X, Y and scale are launched
 * concurrently. The velocity tracker is then fed the sample or has its c called, depending on the
 * factor.
 */
package app.zoom;

import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.input.pointer.util.VelocityTracker;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class ZoomAnimationJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final ZoomState state;
   /**
    * Used as a multiplier on the current scale, not as an absolute scale: at scale 2, a value of
    * 1.5 gives 3.
    */
   public final float targetScale;
   public final long startOffset;
   public final long startTime;
   public final long endTime;

   public ZoomAnimationJob(ZoomState state, float targetScale, long startOffset, long startTime, long endTime, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.state = state;
      this.targetScale = targetScale;
      this.startOffset = startOffset;
      this.startTime = startTime;
      this.endTime = endTime;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
      long startTime = this.startTime;
      long endTime = this.endTime;
      ZoomAnimationJob job = new ZoomAnimationJob(this.state, this.targetScale, this.startOffset, startTime, endTime, continuation);
      job.scope = scope;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((ZoomAnimationJob)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.scope;
      ZoomState state = this.state;
      float currentScale = state.getScale();
      float factor = this.targetScale;
      // A current scale of 1.0 and a factor of 0.5 give 0.9; with maxScale 5, a scale of 4 and a
      // factor of 2 give 5.
      float newScale = RangesKt.coerceIn(currentScale * factor, 0.9F, state.maxScale);
      long startTime = this.startTime;
      long offset = ZoomState.computeOffset(this.state, newScale, this.startOffset, startTime);
      Rect bounds = ZoomState.computeBounds(state, newScale);
      // The animatables receive the bounds for the new scale before their snap jobs are launched.
      state.offsetXAnimatable.i(new Float(bounds.a), new Float(bounds.c));
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SnapOffsetXJob(state, offset, null));
      state.offsetYAnimatable.i(new Float(bounds.b), new Float(bounds.d));
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SnapOffsetYJob(state, offset, null));
      // None of the three jobs is awaited, so they run concurrently after this block returns.
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SnapScaleJob(state, newScale, null));
      VelocityTracker tracker = state.velocityTracker;
      // Velocity is only tracked while panning without zooming
      if (factor == 1.0F) {
         // The check uses exact float equality, so a factor of 1.0001 takes the other branch.
         tracker.a(this.endTime, this.startOffset);
      } else {
         tracker.c();
      }

      return Unit.INSTANCE;
   }
}
