/*
 * Holds Compose snapshot state for a frame-driven animation of a LottieComposition: the
 * composition, a raw offset and a frame-snapped copy, the current iteration, and several flags.
 * doFrame is called once per frame with a nanosecond timestamp. It turns the time since the
 * previous frame into an offset delta and either moves within the current iteration or wraps into
 * later ones, stopping at the iteration limit. setOffset is the single write path for the offset,
 * so the raw and snapped values stay in step. Because every field is snapshot state, readers
 * observe each change.
 */
package app.animation;

import androidx.compose.foundation.MutatorMutex;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotMutableStateImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;

import kotlin.ranges.RangesKt;

public final class AnimatableStateHolder implements State {
   public final ParcelableSnapshotMutableState spec = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
   public final ParcelableSnapshotMutableState offset = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(0.0F, SnapshotStateKt.structuralEqualityPolicy());
   public final ParcelableSnapshotMutableState fractionalOffset = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(0.0F, SnapshotStateKt.structuralEqualityPolicy());
   /**
    * Long.MIN_VALUE means no frame has been seen yet. doFrame treats it as zero elapsed time, and
    * ResetStateJob writes it back.
    */
   public final ParcelableSnapshotMutableState lastFrameTime = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(Long.MIN_VALUE, SnapshotStateKt.structuralEqualityPolicy());
   /**
    * doFrame writes this derived value as the final offset once the iteration limit is passed.
    */
   public final State maxOffset = SnapshotStateKt.derivedStateOf(new StateDerivation(this, 0));
   /**
    * doFrame multiplies each frame's delta by this derived value, so its sign sets the direction
    * of travel.
    */
   public final State progress = SnapshotStateKt.derivedStateOf(new StateDerivation(this, 1));
   public final State isAtEnd = SnapshotStateKt.derivedStateOf(new StateDerivation(this, 2));
   public final ParcelableSnapshotMutableState isRunning = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
   /**
    * Iterations count from 1. doFrame compares this value plus the iterations crossed against its
    * iterations argument.
    */
   public final ParcelableSnapshotMutableState currentPage = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(1, SnapshotStateKt.structuralEqualityPolicy());
   public final ParcelableSnapshotMutableState pageCount = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(1, SnapshotStateKt.structuralEqualityPolicy());
   public final ParcelableSnapshotMutableState isDragging = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
   public final ParcelableSnapshotMutableState fling = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
   public final ParcelableSnapshotMutableState scale = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(1.0F, SnapshotStateKt.structuralEqualityPolicy());
   public final ParcelableSnapshotMutableState isEnabled = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
   public final MutatorMutex mutatorMutex = new MutatorMutex();

   // Advances by one frame; returns false once the last iteration has been reached.
   public static final boolean doFrame(AnimatableStateHolder holder, int iterations, long frameNanos) {
      // With no composition set, nothing changes and the method returns true.
      com.airbnb.lottie.LottieComposition composition = (com.airbnb.lottie.LottieComposition)holder.spec.getValue();
      boolean keepRunning = true;
      if (composition != null) {
         SnapshotMutableStateImpl lastFrame = holder.lastFrameTime;
         // The first frame after a reset measures zero elapsed time instead of the gap since an
         // arbitrary earlier timestamp.
         long elapsed = ((Number)lastFrame.getValue()).longValue() == Long.MIN_VALUE ? 0L
                 : frameNanos - ((Number)lastFrame.getValue()).longValue();
         lastFrame.setValue(frameNanos);
         SnapshotMutableStateImpl fling = holder.fling;
         if (fling.getValue() != null) {
            throw new ClassCastException();
         }
         if (fling.getValue() != null) {
            throw new ClassCastException();
         }
         // Nanoseconds become whole milliseconds through long division before dividing by the
         // composition duration. For example, 16,666,667 ns gives 16 ms, and with a 1000 ms
         // duration that is 0.016.
         float frameProgress = elapsed / 1000000 / composition.getDuration();
         State speed = holder.progress;
         float delta = ((Number)speed.getValue()).floatValue() * frameProgress;
         float speedValue = ((Number)speed.getValue()).floatValue();
         SnapshotMutableStateImpl offset = holder.offset;
         float overshoot;
         // Overshoot is how far the new offset would pass the boundary in the direction of travel.
         // For example, going forward from 0.99 with a delta of 0.02 gives 0.01.
         if (speedValue < 0.0F) {
            overshoot = 0.0F - (((Number)offset.getValue()).floatValue() + delta);
         } else {
            overshoot = ((Number)offset.getValue()).floatValue() + delta - 1.0F;
         }
         // A negative overshoot keeps the offset inside the iteration. The offset is clamped to
         // 0..1 before the delta is added. An overshoot of exactly 0 takes the wrap branch.
         if (overshoot < 0.0F) {
            holder.setOffset(RangesKt.coerceIn(((Number)offset.getValue()).floatValue(), 0.0F, 1.0F) + delta);
         } else {
            // Whole extra iterations crossed: an overshoot of 0.01 gives 0 wraps and advances 1
            // page, and 1.3 gives 1 wrap and advances 2 pages.
            int wraps = (int)(overshoot / 1.0F);
            int pagesAdvanced = wraps + 1;
            // Running past the limit pins the offset and page to their final values and reports
            // that no more frames are needed.
            if (holder.getCurrentPage() + pagesAdvanced > iterations) {
               holder.setOffset(((Number)holder.maxOffset.getValue()).floatValue());
               holder.setPage(iterations);
               keepRunning = false;
            } else {
               holder.setPage(holder.getCurrentPage() + pagesAdvanced);
               // The fractional part carries into the new iteration. Forward it starts from 0 and
               // in reverse from 1, so an overshoot of 0.01 gives 0.01 forward or 0.99 in reverse.
               float remainder = overshoot - wraps * 1.0F;
               holder.setOffset(((Number)speed.getValue()).floatValue() < 0.0F ? 1.0F - remainder : 0.0F + remainder);
            }
         }
      }
      return keepRunning;
   }

   /**
    * Static helper that writes the running flag.
    */
   public static final void setRunning(AnimatableStateHolder holder, boolean running) {
      holder.isRunning.setValue(running);
   }

   /**
    * Exposes the frame-snapped value, not the raw offset.
    */
   @Override
   public final Object getValue() {
      return ((Number)this.fractionalOffset.getValue()).floatValue();
   }

   public final int getCurrentPage() {
      return ((Number)this.currentPage.getValue()).intValue();
   }

   /**
    * The raw value is always stored unchanged; only the copy read by getValue may be snapped.
    */
   public final void setOffset(float value) {
      this.offset.setValue(value);
      // When the flag is off or no composition is set, the snapped copy equals the raw value.
      if ((Boolean)this.isEnabled.getValue()) {
         com.airbnb.lottie.LottieComposition composition = (com.airbnb.lottie.LottieComposition)this.spec.getValue();
         // At a frame rate of 30 the step is 1/30 ≈ 0.0333, so 0.05 becomes about 0.0333.
         if (composition != null) {
            // Snap to the start of the current frame
            value -= value % (1 / composition.getFrameRate());
         }
      }

      this.fractionalOffset.setValue(value);
   }

   public final void setPage(int page) {
      this.currentPage.setValue(page);
   }
}
