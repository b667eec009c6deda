/*
 * Adapts a Kotlin Function1 into a java.util.function.DoubleUnaryOperator, so a Kotlin transfer
 * curve can be passed where the platform expects one, as d_2.f does for ColorSpace.Rgb. Field a
 * picks a branch, but both branches make the same call, so a never changes the result.
 */
package androidx.compose.ui.graphics;

import java.util.function.DoubleUnaryOperator;

import kotlin.jvm.functions.Function1;

public final class e implements DoubleUnaryOperator {
    public final int a;
    public final Function1 b;

    public e(int i, Function1 function1) {
        this.a = i;
        this.b = function1;
    }

    @Override // java.util.function.DoubleUnaryOperator
    public final double applyAsDouble(double d) {
        int i = this.a;
        Function1 function1 = this.b;
        switch (i) {
            case 0:
                // Boxes d, calls the function and unboxes through Number; a non-Number result
                // throws ClassCastException.
                return ((Number) function1.invoke(Double.valueOf(d))).doubleValue();
            default:
                return ((Number) function1.invoke(Double.valueOf(d))).doubleValue();
        }
    }
}
