/*
 * Applies an infinite animation's current value, read as a Float, either to a DrawScope or to a
 * GraphicsLayerScope. The kind passed in picks which one and how the value is used.
 */
package app.ui.comics

import androidx.compose.animation.core.InfiniteTransition
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.BlendMode

/** Applies the current value of an infinite animation to a draw or graphics layer scope, selected by [kind]. */
class TransitionLambda(private val `animation`: InfiniteTransition.TransitionAnimationState<*, *>, private val `kind`: Int) : Function1<Any?, Unit> {
  public override fun invoke(p1: Any?) {
    when (kind) {
      0 -> {
        // The animation value must be numeric, or the cast below throws.
        val drawScope = p1 as DrawScope
        val alphaValue = (animation.value as Number).toFloat()
        val d = drawScope.size.minDimension / 2.0f
        // The outer white circle has radius d times the value. For a 100x80 area, d is 40, so a
        // value of 0.5 gives radius 20.
        drawScope.drawCircle(Color.White, d * alphaValue, drawScope.center)
        // SrcOut keeps the source only where the destination is empty, so the smaller circle
        // clears the middle and leaves a white ring. In the example, the inner radius is 30 × 0.5
        // = 15, a ring 5px thick. When d is below 11, the inner radius is floored at 1 times the
        // value.
        drawScope.drawCircle(Color.Black, (d - 10).coerceAtLeast(1.0f) * alphaValue, drawScope.center, blendMode = BlendMode.SrcOut)
      }
      1 -> {
        val layerScope = p1 as GraphicsLayerScope
        val scaleValue = (animation.value as Number).toFloat()
        // Kinds 1 to 3 scale both axes by the value, giving a uniform scale.
        layerScope.scaleX = scaleValue
        layerScope.scaleY = layerScope.scaleX
      }
      2 -> {
        val layerScope = p1 as GraphicsLayerScope
        val scaleValue = (animation.value as Number).toFloat()
        layerScope.scaleY = scaleValue
        layerScope.scaleX = layerScope.scaleY
      }
      3 -> {
        val layerScope = p1 as GraphicsLayerScope
        val scaleValue = (animation.value as Number).toFloat()
        layerScope.scaleY = scaleValue
        layerScope.scaleX = layerScope.scaleY
      }
      4 -> {
        val layerScope = p1 as GraphicsLayerScope
        val value = (animation.value as Number).toFloat()
        layerScope.alpha = value
      }
      5 -> {
        val layerScope = p1 as GraphicsLayerScope
        // Kind 5 fixes the scale at 5 on both axes and animates only alpha.
        val scaleValue = 5.0f
        layerScope.scaleY = scaleValue
        layerScope.scaleX = scaleValue
        val alphaValue = (animation.value as Number).toFloat()
        layerScope.alpha = alphaValue
      }
      6 -> {
        // Kind 6 and every other unlisted value set only alpha from the value.
        val layerScope = p1 as GraphicsLayerScope
        val floatValue = (animation.value as Number).toFloat()
        layerScope.alpha = floatValue
      }
      else -> {
        val layerScope = p1 as GraphicsLayerScope
        val value = (animation.value as Number).toFloat()
        layerScope.alpha = value
      }
    }
  }
}
