/*
 * Fills the whole drawing area with a background as a callback for drawBehind: bgBrush (for
 * example a gradient) when useBrush is true, otherwise the solid bgColor.
 */
package app.clockin

import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope

class BackgroundDrawLambda(val useBrush: Boolean, val bgBrush: Brush, val bgColor: Color, val variant: Int) :
     Function1<DrawScope, Unit> {
     override fun invoke(scope: DrawScope) {
          // Both arms of the variant check draw the same rectangle, so only useBrush changes what
          // appears.
          if (variant != 0) {
               if (useBrush) {
                    scope.drawRect(bgBrush)
               } else {
                    scope.drawRect(bgColor)
               }
          } else
          if (useBrush) {
               scope.drawRect(bgBrush)
          } else {
               scope.drawRect(bgColor)
          }
     }
}
