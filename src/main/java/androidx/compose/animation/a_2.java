/*
 * Static helpers that bundle short call sequences: float arithmetic, an int mix of float bits,
 * string building that ends in a separator char, and Compose composer steps. The composer helpers
 * either update a remembered value and then apply a function, invoke a composable lambda and then
 * open a replaceable group, or close four nesting levels in turn. No state is shared; each method
 * acts only on its arguments, and the StringBuilder ones mutate the builder they are given.
 */
package androidx.compose.animation;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.SkippableUpdater;
import androidx.compose.runtime.internal.ComposableLambdaImpl;

import kotlin.jvm.functions.Function2;

public abstract class a_2 {

    /**
     * Computes (f - f2) * f3 + f4; for example a(5, 3, 2, 1) gives (5 - 3) * 2 + 1 = 5.
     */
    public static float a(float f, float f2, float f3, float f4) {
        return (f - f2) * f3 + f4;
    }

    /**
     * Adds i to the raw bits of f and multiplies by i2, one step of a hash; overflow wraps
     * silently. For f = 0.0f (bits 0), i = 3 and i2 = 31 the result is 93.
     */
    public static int b(float f, int i, int i2) {
        return (Float.floatToIntBits(f) + i) * i2;
    }

    /**
     * Returns the builder's whole content, not only the appended part: with sb holding "x=", f =
     * 1.5 and c = ',', the result is "x=1.5,".
     */
    public static String d(StringBuilder sb, float f, char c) {
        sb.append(f);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Same pattern as d for a long; the builder keeps the appended text after the call.
     */
    public static String e(StringBuilder sb, long j, char c) {
        sb.append(j);
        sb.append(c);
        return sb.toString();
    }

    /**
     * Same pattern for a boolean, which appends "true" or "false".
     */
    public static String f(StringBuilder sb, boolean z, char c) {
        sb.append(z);
        sb.append(c);
        return sb.toString();
    }

    /**
     * p(i) must run before apply(i2, function2).
     */
    public static void g(int i, Composer composer, int i2, Function2 function2) {
        composer.updateRememberedValue(i);
        composer.apply(i2, function2);
    }

    /**
     * Same two steps as g, but typed to ComposerImpl.
     */
    public static void h(int i, ComposerImpl composerImpl, int i2, Function2 function2) {
        composerImpl.updateRememberedValue(i);
        composerImpl.apply(i2, function2);
    }

    public static void i(int i, ComposableLambdaImpl composableLambdaImpl, SkippableUpdater skippableUpdater, Composer composer, int i2) {
        // The boxed i is passed as the lambda's third argument; the group opens only after the
        // lambda returns, so the lambda's content lands outside it.
        composableLambdaImpl.invoke(skippableUpdater, composer, Integer.valueOf(i));
        composer.startReplaceableGroup(i2);
    }

    /**
     * Same order as i, typed to ComposerImpl.
     */
    public static void j(int i, ComposableLambdaImpl composableLambdaImpl, SkippableUpdater skippableUpdater, ComposerImpl composerImpl, int i2) {
        composableLambdaImpl.invoke(skippableUpdater, composerImpl, Integer.valueOf(i));
        composerImpl.startReplaceableGroup(i2);
    }

    /**
     * Each flag ends, in argument order, a node (true) or a group (false): the close of a layout
     * such as a Box (its content group, its node, and its two outer groups).
     */
    public static void k(ComposerImpl composerImpl, boolean z, boolean z2, boolean z3, boolean z4) {
        S(composerImpl, z);
        S(composerImpl, z2);
        S(composerImpl, z3);
        S(composerImpl, z4);
    }

    /**
     * Picks endNode for true and endReplaceableGroup for false.
     */
    private static void S(ComposerImpl composerImpl, boolean isNode) {
        if (isNode) composerImpl.endNode(); else composerImpl.endReplaceableGroup();
    }
}
