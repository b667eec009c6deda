/*
 * Suspend block that moves a ZoomState to a clamped scale with a matching offset. The scale is
 * clamped to 1..maxScale. ZoomState.computeOffset gives the offset for that scale, and each axis
 * is clamped into the computeBounds rectangle for the same scale. Three child coroutines are then
 * launched concurrently in the given scope, for X, Y and scale, all with the same spec. The scale
 * job is returned without waiting for any of them.
 */
package app.zoom;

import androidx.compose.animation.core.AnimationSpec;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.RangesKt;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class OffsetAnimationJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
   public Object scope;
   public final float targetScale;
   public final ZoomState state;
   public final long velocity;
   public final AnimationSpec spec;

   public OffsetAnimationJob(float targetScale, ZoomState state, long velocity, AnimationSpec spec, kotlin.coroutines.Continuation continuation) {
      super(2, continuation);
      this.targetScale = targetScale;
      this.state = state;
      this.velocity = velocity;
      this.spec = spec;
   }

   @Override
   public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation continuation) {
      long velocity = this.velocity;
      AnimationSpec spec = this.spec;
      OffsetAnimationJob job = new OffsetAnimationJob(this.targetScale, this.state, velocity, spec, continuation);
      job.scope = scope;
      return job;
   }

   @Override
   public final Object invoke(Object scope, Object continuation) {
      return ((OffsetAnimationJob)this.create((kotlinx.coroutines.CoroutineScope)scope, (kotlin.coroutines.Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope)this.scope;
      ZoomState state = this.state;
      float maxScale = state.maxScale;
      // The lower bound here is 1.0. A target of 0.5 becomes 1.0, and with maxScale 4 a target of
      // 6 becomes 4.
      float newScale = RangesKt.coerceIn(this.targetScale, 1.0F, maxScale);
      long zero = Offset.b;
      long offset = ZoomState.computeOffset(this.state, newScale, this.velocity, zero);
      // Bounds are taken at the new scale, not the current one, so the offsets fit the final zoom.
      Rect bounds = ZoomState.computeBounds(state, newScale);
      // For example, with bounds.a at -100 and bounds.c at 100, an x of 150 becomes 100.
      float x = RangesKt.coerceIn(Offset.d(offset), bounds.a, bounds.c);
      // Launched without awaiting, so the X, Y and scale animations run concurrently and may
      // finish in any order.
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnimateOffsetXJob(this.state, x, this.spec, bounds, null));
      float y = RangesKt.coerceIn(Offset.e(offset), bounds.b, bounds.d);
      BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnimateOffsetYJob(this.state, y, this.spec, bounds, null));
      return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new AnimateScaleJob(state, newScale, this.spec, null));
   }
}
