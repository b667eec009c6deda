/*
 * Wraps a platform ColorSpace as a Compose DoubleFunction, the reverse direction of e. b = 0
 * selects the space's OETF, and any other value selects its EOTF.
 */
package androidx.compose.ui.graphics;

import android.graphics.ColorSpace;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;

public final class f implements DoubleFunction {
    public final int b;
    public final ColorSpace c;

    /**
     * Takes the color space first and the selector second, the reverse of the field order.
     */
    public f(ColorSpace colorSpace, int i) {
        this.b = i;
        this.c = colorSpace;
    }

    @Override // androidx.compose.ui.graphics.colorspace.DoubleFunction
    public final double invoke(double d) {
        int i = this.b;
        ColorSpace colorSpace = this.c;
        switch (i) {
            case 0:
                // The cast to Rgb happens on each call, so a non-Rgb space is accepted here and
                // fails only when invoked.
                return ((ColorSpace.Rgb) colorSpace).getOetf().applyAsDouble(d);
            default:
                return ((ColorSpace.Rgb) colorSpace).getEotf().applyAsDouble(d);
        }
    }
}
