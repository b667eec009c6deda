package drawable.compose

import android.graphics.drawable.Drawable

import androidx.compose.ui.geometry.Size
import ui.toast.ToastHolder.mainHandler

/** A [Drawable.Callback] that invalidates the composition when it receives callbacks. */
internal class PainterCallback(private val painter: DrawablePainter) : Drawable.Callback {
  override fun invalidateDrawable(d: Drawable) {
    // Increment the state read while drawing to trigger redraws when the drawable is modified.
    painter.alphaState.value++
    // Update the intrinsic size.
    val drawable = painter.drawable
    // A negative intrinsic dimension means the drawable has none, so the painter then reports no
    // intrinsic size.
    painter.sizeState.value = if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
      Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    } else {
      Size.Unspecified
    }
  }

  /**
   * Frames run on the main looper at the drawable's requested uptime; unscheduling removes that
   * same Runnable.
   */
  override fun scheduleDrawable(d: Drawable, what: Runnable, time: Long) {
    mainHandler.postAtTime(what, time)
  }

  override fun unscheduleDrawable(d: Drawable, what: Runnable) {
    mainHandler.removeCallbacks(what)
  }
}
