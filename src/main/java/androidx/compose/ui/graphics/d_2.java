/*
 * Static wrappers that build platform ColorSpace.Rgb objects and their transfer parameters, read a
 * color space's range, and set a View focus mode and a StaticLayout justification mode. No state
 * is kept.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;
import android.text.StaticLayout;
import android.view.View;

public abstract class d_2 {

    /**
     * Reads only component 0's minimum; the other components are not checked.
     */
    public static float a(ColorSpace colorSpace) {
        return colorSpace.getMinValue(0);
    }

    /**
     * Passes the seven transfer-curve coefficients in the platform constructor's order, so the
     * arguments must already be in that order.
     */
    public static ColorSpace.Rgb.TransferParameters d(double d, double d2, double d3, double d4, double d5, double d6, double d7) {
        return new ColorSpace.Rgb.TransferParameters(d, d2, d3, d4, d5, d6, d7);
    }

    public static ColorSpace.Rgb e(String str, float[] fArr, float[] fArr2, ColorSpace.Rgb.TransferParameters transferParameters) {
        return new ColorSpace.Rgb(str, fArr, fArr2, transferParameters);
    }

    /**
     * e instances can serve as the OETF and EOTF because e implements DoubleUnaryOperator; f and
     * f2 give the component range.
     */
    public static ColorSpace.Rgb f(String str, float[] fArr, float[] fArr2, e oetf, e eotf, float f, float f2) {
        return new ColorSpace.Rgb(str, fArr, fArr2, oetf, eotf, f, f2);
    }

    public static void k() {
    }

    public static void l(int i, View view) {
        view.setFocusable(i);
    }

    public static void m(StaticLayout.Builder builder, int i) {
        builder.setJustificationMode(i);
    }

    /**
     * Like a, this reads only component 0, here its maximum.
     */
    public static float v(ColorSpace colorSpace) {
        return colorSpace.getMaxValue(0);
    }

    public static void y() {
    }
}
