/*
 * One-shot suspend block that puts an AnimatableStateHolder into a chosen starting state:
 * composition, offset, iteration, and not running. It can also clear the frame timestamp. create
 * copies every captured value into a new instance for each run, and invoke runs that instance at
 * once with Unit.
 */
package app.animation;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResetStateJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function1<Object, Object> {
   public final AnimatableStateHolder owner;
   public final com.airbnb.lottie.LottieComposition animationSpec;
   public final float targetValue;
   public final int index;
   /**
    * When true, only the frame timestamp sentinel is restored; the offset is set whether or not
    * this is true.
    */
   public final boolean resetOffset;

   public ResetStateJob(AnimatableStateHolder owner, com.airbnb.lottie.LottieComposition animationSpec, float targetValue, int index, boolean resetOffset, kotlin.coroutines.Continuation continuation) {
      super(1, continuation);
      this.owner = owner;
      this.animationSpec = animationSpec;
      this.targetValue = targetValue;
      this.index = index;
      this.resetOffset = resetOffset;
   }

   @Override
   public final kotlin.coroutines.Continuation create(kotlin.coroutines.Continuation continuation) {
      int index = this.index;
      boolean resetOffset = this.resetOffset;
      return new ResetStateJob(this.owner, this.animationSpec, this.targetValue, index, resetOffset, continuation);
   }

   @Override
   public final Object invoke(Object continuation) {
      return ((ResetStateJob)this.create((kotlin.coroutines.Continuation)continuation)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      kotlin.ResultKt.throwOnFailure(result);
      AnimatableStateHolder owner = this.owner;
      // The composition must be stored before setOffset, because setOffset reads it to snap the
      // value to the new frame rate.
      owner.spec.setValue(this.animationSpec);
      owner.setOffset(this.targetValue);
      owner.setPage(this.index);
      owner.isRunning.setValue(Boolean.FALSE);
      if (this.resetOffset) {
         // Without this, the next doFrame would measure elapsed time from a frame before the reset
         // and jump ahead.
         owner.lastFrameTime.setValue(Long.MIN_VALUE);
      }

      return Unit.INSTANCE;
   }
}
