/*
 * Thin static wrappers over android.graphics.RenderNode setters and one View call. Each forwards
 * its argument unchanged, and all but n return nothing.
 */
package androidx.compose.ui.graphics;

import android.graphics.RenderNode;
import android.view.View;

public abstract class c_2 {

    public static void A(RenderNode renderNode, float f) {
        renderNode.setAlpha(f);
    }

    public static void B(RenderNode renderNode, float f) {
        renderNode.setRotationX(f);
    }

    public static void C(RenderNode renderNode, float f) {
        renderNode.setScaleX(f);
    }

    public static void D(RenderNode renderNode, float f) {
        renderNode.setPivotX(f);
    }

    public static void h(RenderNode renderNode, float f) {
        renderNode.setCameraDistance(f);
    }

    /**
     * Shifts the node horizontally by i pixels, moving its left and right edges together.
     */
    public static void i(RenderNode renderNode, int i) {
        renderNode.offsetLeftAndRight(i);
    }

    /**
     * True clips drawing to the node's bounds; false lets it draw outside them.
     */
    public static void k(RenderNode renderNode, boolean z) {
        renderNode.setClipToBounds(z);
    }

    /**
     * Always passes false, so force dark is switched off for this view, whatever its current
     * setting.
     */
    public static void l(View view) {
        view.setForceDarkAllowed(false);
    }

    /**
     * Always requests overlapping rendering and returns the platform's boolean, which is true when
     * the property changed.
     */
    public static boolean n(RenderNode renderNode) {
        return renderNode.setHasOverlappingRendering(true);
    }

    public static void s(RenderNode renderNode, float f) {
        renderNode.setTranslationX(f);
    }

    /**
     * The int is a packed ARGB color.
     */
    public static void t(RenderNode renderNode, int i) {
        renderNode.setSpotShadowColor(i);
    }

    public static void w(RenderNode renderNode, float f) {
        renderNode.setScaleY(f);
    }

    /**
     * Also takes a packed ARGB color, for the ambient shadow.
     */
    public static void x(RenderNode renderNode, int i) {
        renderNode.setAmbientShadowColor(i);
    }
}
