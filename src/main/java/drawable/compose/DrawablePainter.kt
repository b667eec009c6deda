package drawable.compose

import android.graphics.drawable.Animatable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Build.VERSION.SDK_INT
import android.view.View

import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.drawIntoCanvas
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.asAndroidColorFilter
import androidx.compose.ui.graphics.nativeCanvas
import androidx.compose.ui.unit.LayoutDirection

import kotlin.math.roundToInt

/**
 * A [Painter] which draws an Android [Drawable] and can be remembered.
 *
 * This handles clearing any call backs and callbacks to the drawable.
 */
internal class DrawablePainter(
  val drawable: Drawable,
) : Painter(), RememberObserver {
  /** The intrinsic size of the [drawable]. */
  internal val sizeState = mutableStateOf(
    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
      Size(drawable.intrinsicWidth.toFloat(), drawable.intrinsicHeight.toFloat())
    } else {
      Size.Unspecified
    }
  )

  /** Counter read while drawing; changing it redraws the [drawable]. */
  internal val alphaState = mutableStateOf(0)

  /** A [Drawable.Callback] to invalidate the composition. */
  private val callback by lazy { PainterCallback(this) }

  /**
   * Until the first draw sets bounds from the canvas size, the drawable gets its intrinsic bounds;
   * without an intrinsic size its bounds are left as they are.
   */
  init {
    // Give the drawable its intrinsic bounds when it has them
    if (drawable.intrinsicWidth >= 0 && drawable.intrinsicHeight >= 0) {
      drawable.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
    }
  }

  override val intrinsicSize get() = sizeState.value

  override fun DrawScope.onDraw() {
    drawIntoCanvas { canvas ->
      // Read the counter state, required for Drawable animations
      alphaState.value

      // Bounds follow the draw size every frame, e.g. 100.4 x 49.6 px rounds to 100 x 50.
      drawable.setBounds(0, 0, size.width.roundToInt(), size.height.roundToInt())

      // save/restore keeps canvas changes made by the drawable out of later Compose drawing, even
      // if draw throws.
      try {
        canvas.save()
        drawable.draw(canvas.nativeCanvas)
      } finally {
        canvas.restore()
      }
    }
  }

  override fun applyAlpha(alpha: Float): Boolean {
    // Compose alpha 0..1 maps to the drawable's 0..255, e.g. 0.5 gives 128; out-of-range input is
    // clamped.
    drawable.alpha = (alpha * 255).roundToInt().coerceIn(0, 255)
    return true
  }

  override fun applyColorFilter(colorFilter: ColorFilter?): Boolean {
    drawable.colorFilter = colorFilter?.asAndroidColorFilter()
    return true
  }

  override fun applyLayoutDirection(layoutDirection: LayoutDirection): Boolean {
    // setLayoutDirection exists only from API 23; below that the direction is not applied but
    // still reported as handled.
    if (SDK_INT >= Build.VERSION_CODES.M) {
      drawable.setLayoutDirection(
        when (layoutDirection) {
          LayoutDirection.Ltr -> View.LAYOUT_DIRECTION_LTR
          LayoutDirection.Rtl -> View.LAYOUT_DIRECTION_RTL
        }
      )
    }
    return true
  }

  /**
   * The callback is attached before the animation starts so its first invalidations reach this
   * painter.
   */
  override fun onRemembered() {
    drawable.callback = callback
    drawable.setVisible(true, true)
    (drawable as? Animatable)?.start()
  }

  override fun onAbandoned() {
    onForgotten()
  }

  /**
   * Stops the animation and detaches the callback, so the drawable no longer schedules frames or
   * invalidates this painter.
   */
  override fun onForgotten() {
    (drawable as? Animatable)?.stop()
    drawable.setVisible(false, false)
    drawable.callback = null
  }
}
