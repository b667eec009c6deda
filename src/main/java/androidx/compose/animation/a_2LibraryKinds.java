// Moved out of androidx/compose/animation/a_2.java (wave 2): the R8-outlined helpers c, l and m of
// class a_2. Nobody calls them; they copy Compose library code through members that Java can't
// name: Measurable.measure (minified K, inline-class-mangled measure-BRTryo0), and
// AnimatedContentTransitionScope.slideIntoContainer/slideOutOfContainer with the IntOffset spring
// spec (minified f, b, IntOffset.c, VisibilityThresholdsKt.a; the $1 lambdas are library-private).
// They copy androidx.compose.ui / androidx.compose.animation internals and stay out of the build.
package androidx.compose.animation;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.VisibilityThresholdsKt;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.unit.IntOffset;
import androidx.compose.ui.unit.IntOffsetKt;
import java.util.ArrayList;

/* when (kind) { */
    /**
     * Mutates arrayList by appending the measured result, then returns i + i2 independently of the
     * measurement.
     */
    public static int c(Measurable measurable, long j, ArrayList arrayList, int i, int i2) {
        arrayList.add(measurable.K(j));
        return i + i2;
    }

    /**
     * Enter counterpart of m. It builds the same spec but passes it to f with the slide-into
     * lambda.
     */
    public static EnterTransition l(AnimatedContentTransitionScope animatedContentTransitionScope) {
        int i = IntOffset.c;
        Rect rect = VisibilityThresholdsKt.a;
        return animatedContentTransitionScope.f(AnimationSpecKt.spring$default(0.0F, 0.0F, new IntOffset(IntOffsetKt.IntOffset(1, 1)), 3, null), AnimatedContentTransitionScope$slideIntoContainer$1.INSTANCE);
    }

    public static ExitTransition m(AnimatedContentTransitionScope animatedContentTransitionScope) {
        int i = IntOffset.c;
        Rect rect = VisibilityThresholdsKt.a;
        return animatedContentTransitionScope.b(AnimationSpecKt.spring$default(0.0F, 0.0F, new IntOffset(IntOffsetKt.IntOffset(1, 1)), 3, null), AnimatedContentTransitionScope$slideOutOfContainer$1.INSTANCE);
    }
/* } */
