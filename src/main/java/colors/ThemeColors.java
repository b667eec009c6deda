/*
 * Color helpers that blend a foreground over a background at a fraction of its alpha, judge
 * lightness by luminance, and resolve theme color attributes to color ints. One resolver falls
 * back to a default and the other requires the attribute.
 */
package colors;

import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

import theme.ThemeAttrs;

public abstract class ThemeColors {

  public static int blendAlpha(float alpha, int backgroundColor, int foregroundColor) {
    // Scales the foreground's own alpha. For example, alpha 0.5 on an opaque foreground (255)
    // gives round(127.5) = 128, which is then composited over the background.
    int colorWithAlpha =
        ColorUtils.setAlphaComponent(foregroundColor, Math.round(Color.alpha(foregroundColor) * alpha));
    return ColorUtils.compositeColors(colorWithAlpha, backgroundColor);
  }

  public static boolean isLightColor(int color) {
    // Transparent always counts as not light; any other color is light when its luminance is above
    // 0.5.
    return color != Color.TRANSPARENT && ColorUtils.calculateLuminance(color) > 0.5;
  }

  public static int resolveColorOrDefault(
      Context context, int themeAttributeResId, int defaultColor) {
    Integer resolvedColor = null;
    TypedValue typedValue = ThemeAttrs.resolve(themeAttributeResId, context);

    if (typedValue != null) {
      // A nonzero resourceId means the attribute points at a color resource, which is looked up;
      // otherwise data holds the color value itself.
      if (typedValue.resourceId != 0) {
        resolvedColor = ContextCompat.getColor(context, typedValue.resourceId);
      } else {
        resolvedColor = typedValue.data;
      }
    }
    // The default is used only when the attribute could not be resolved.
    return resolvedColor != null ? resolvedColor : defaultColor;
  }

  public static int resolveColorAttr(int attrResId, View view) {
    Context context = view.getContext();
    TypedValue typedValue =
        ThemeAttrs.resolveOrThrow(view.getContext(), attrResId, view.getClass().getCanonicalName());

    int colorInt;
    // This is the same resource-or-inline rule as resolveColorOrDefault, but this path has no
    // fallback.
    if (typedValue.resourceId != 0) {

      colorInt = ContextCompat.getColor(context, typedValue.resourceId);
    } else {
      colorInt = typedValue.data;
    }

    return colorInt;
  }
}
