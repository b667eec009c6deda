package app.reward;

import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.IntrinsicKt;
import androidx.compose.foundation.layout.IntrinsicSize;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImpl;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.Brush;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.LayoutKt;
import androidx.compose.ui.platform.CompositionLocalsKt;
import androidx.compose.ui.semantics.SemanticsModifierKt;
import androidx.compose.ui.unit.Density;
import androidx.constraintlayout.compose.ConstraintLayoutScope;
import androidx.constraintlayout.compose.ConstraintSetForInlineDsl;
import androidx.constraintlayout.compose.Measurer;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class GradientButtonKt {
    /**
     * Draws a clickable row clipped to 16-rounded corners and filled with a startColor-to-endColor
     * brush, with text laid out by a constraint measurer.
     */
    public static final void GradientButton(Modifier modifier, String text, long startColor, long endColor, Function0 onClick, Composer composer, int changedFlags) {
        int dirty1;
        ComposerImpl composerImpl = (ComposerImpl) composer.startRestartGroup(-2051854460);
        // Each parameter has a 3-bit slot: modifier 0xe, text 0x70, startColor 0x380, endColor
        // 0x1c00, onClick 0xe000. An empty slot is filled by comparing with the stored value.
        if ((changedFlags & 0xe) == 0) {
            dirty1 = (composerImpl.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            dirty1 = changedFlags;
        }
        if ((changedFlags & 0x70) == 0) {
            dirty1 |= composerImpl.changed(text) ? 32 : 16;
        }
        if ((changedFlags & 0x380) == 0) {
            dirty1 |= composerImpl.changed(startColor) ? 256 : 128;
        }
        if ((changedFlags & 0x1c00) == 0) {
            dirty1 |= composerImpl.changed(endColor) ? 2048 : 1024;
        }
        int dirty2 = (changedFlags & 0xe000) == 0
            ? dirty1 | (composerImpl.changedInstance(onClick) ? 16384 : 8192)
            : dirty1;
        // 0x2492 is 2+16+128+1024+8192, so every slot must read "same" before composerImpl.D()
        // runs.
        if ((dirty2 & 0xB6DB) == 0x2492 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            long textColor = androidx.compose.ui.graphics.ColorKt.Color(-1);
            composerImpl.startReplaceableGroup(-1715633507);
            Object gradientBrushHolder = composerImpl.rememberedValue();
            Object emptyComposerSlot = Composer.Companion.getEmpty();
            // The brush is built only when the slot is empty; later startColor or endColor values
            // do not rebuild it.
            if (gradientBrushHolder == emptyComposerSlot) {
                gradientBrushHolder = GradientButtonPartsKt.gradientBrush(startColor, endColor);
                composerImpl.updateRememberedValue(gradientBrushHolder);
            }
            Brush brush = (Brush) gradientBrushHolder;
            composerImpl.endReplaceableGroup();
            // Clip comes before background, so the gradient follows the rounded corners.
            Modifier clippedModifier = ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape(16));
            Modifier backgroundRowModifier = BackgroundKt.background(IntrinsicKt.width(clippedModifier, IntrinsicSize.Min), brush, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f);
            // The click target wraps the clipped, filled row, so it covers the same rounded area.
            Modifier clickableRowModifier = GradientButtonPartsKt.clickableRow(backgroundRowModifier, onClick);
            GradientButtonPartsKt.BalanceCardLayout(clickableRowModifier, text, textColor, composerImpl, 0);
        }
        // Stores a restart block with the original changedFlags, not dirty2, so a re-run redoes
        // its own comparisons.
        RecomposeScopeImpl lambda = (RecomposeScopeImpl) composerImpl.endRestartGroup();
        if (lambda != null) {
            lambda.updateScope(new GradientButtonLambda(modifier, text, startColor, endColor, onClick, changedFlags));
        }
    }
}
