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

import app.ui2.ConstraintMeasurePolicy;
import app.ui2.ToggleStateLambda;
import app.ui2.ToolingSemanticsLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class GradientButtonKt {
    /**
     * Draws a clickable row clipped to 16-rounded corners and filled with a startColor-to-endColor
     * brush, with text laid out by a constraint measurer.
     */
    public static final void GradientButton(Modifier modifier, String text, long startColor, long endColor, Function0 onClick, Composer composer, int changedFlags) {
        int dirty1;
        ComposerImpl composerImpl = composer.g(-2051854460);
        // Each parameter has a 3-bit slot: modifier 0xe, text 0x70, startColor 0x380, endColor
        // 0x1c00, onClick 0xe000. An empty slot is filled by comparing with the stored value.
        if ((changedFlags & 0xe) == 0) {
            dirty1 = (composerImpl.J(modifier) ? 4 : 2) | changedFlags;
        } else {
            dirty1 = changedFlags;
        }
        if ((changedFlags & 0x70) == 0) {
            dirty1 |= composerImpl.J(text) ? 32 : 16;
        }
        if ((changedFlags & 0x380) == 0) {
            dirty1 |= composerImpl.d(startColor) ? 256 : 128;
        }
        if ((changedFlags & 0x1c00) == 0) {
            dirty1 |= composerImpl.d(endColor) ? 2048 : 1024;
        }
        int dirty2 = (changedFlags & 0xe000) == 0
            ? dirty1 | (composerImpl.y(onClick) ? 16384 : 8192)
            : dirty1;
        // 0x2492 is 2+16+128+1024+8192, so every slot must read "same" before composerImpl.D()
        // runs.
        if ((dirty2 & 0xB6DB) == 0x2492 && composerImpl.h()) {
            composerImpl.D();
        } else {
            long textColor = Color.f;
            composerImpl.v(-1715633507);
            Object gradientBrushHolder = composerImpl.w();
            Object emptyComposerSlot = Composer.Companion.a;
            // The brush is built only when the slot is empty; later startColor or endColor values
            // do not rebuild it.
            if (gradientBrushHolder == emptyComposerSlot) {
                gradientBrushHolder = Brush.Companion.a(of.d0_2.j(new Color[]{new Color(startColor), new Color(endColor)}));
                composerImpl.p(gradientBrushHolder);
            }
            Brush brush = (Brush) gradientBrushHolder;
            composerImpl.S(false);
            // Clip comes before background, so the gradient follows the rounded corners.
            Modifier clippedModifier = ClipKt.a(modifier, RoundedCornerShapeKt.d(16));
            Modifier backgroundRowModifier = BackgroundKt.a(IntrinsicKt.a(clippedModifier, IntrinsicSize.Min), brush, null, 6);
            // The click target wraps the clipped, filled row, so it covers the same rounded area.
            Modifier clickableRowModifier = ClickableKt.c(7, backgroundRowModifier, onClick, false);
            composerImpl.v(-2033384074);
            AnimationSpecKt.d(0, 0, null, 7);
            composerImpl.v(-270254373);
            composerImpl.S(false);
            Density localDensity = (Density) composerImpl.k(CompositionLocalsKt.e);
            // The slots here are read back by position. Keep the measurer, scope, flag, constraint
            // set and content state blocks in this order.
            composerImpl.v(-492369756);
            Object measurerHolder = composerImpl.w();
            if (measurerHolder == emptyComposerSlot) {
                measurerHolder = new Measurer(localDensity);
                composerImpl.p(measurerHolder);
            }
            composerImpl.S(false);
            Measurer measurer = (Measurer) measurerHolder;
            composerImpl.v(-492369756);
            Object scopeHolder = composerImpl.w();
            if (scopeHolder == emptyComposerSlot) {
                scopeHolder = new ConstraintLayoutScope();
                composerImpl.p(scopeHolder);
            }
            composerImpl.S(false);
            ConstraintLayoutScope constraintScope = (ConstraintLayoutScope) scopeHolder;
            composerImpl.v(-492369756);
            Object invalidateStateHolder = composerImpl.w();
            if (invalidateStateHolder == emptyComposerSlot) {
                invalidateStateHolder = SnapshotStateKt.g(Boolean.FALSE);
                composerImpl.p(invalidateStateHolder);
            }
            composerImpl.S(false);
            MutableState invalidateState = (MutableState) invalidateStateHolder;
            composerImpl.v(-492369756);
            Object applySetHolder = composerImpl.w();
            if (applySetHolder == emptyComposerSlot) {
                applySetHolder = new ConstraintSetForInlineDsl(constraintScope);
                composerImpl.p(applySetHolder);
            }
            composerImpl.S(false);
            ConstraintSetForInlineDsl applySetAndMeasure = (ConstraintSetForInlineDsl) applySetHolder;
            composerImpl.v(-492369756);
            Object contentStateHolder = composerImpl.w();
            if (contentStateHolder == emptyComposerSlot) {
                contentStateHolder = SnapshotStateKt.f(Unit.a, SnapshotStateKt.h());
                composerImpl.p(contentStateHolder);
            }
            composerImpl.S(false);
            MutableState contentState = (MutableState) contentStateHolder;
            ConstraintMeasurePolicy measurePolicy = new ConstraintMeasurePolicy(contentState, measurer, applySetAndMeasure, invalidateState, 2);
            // Shares invalidateState and applySetAndMeasure with the measure policy, so both see
            // the same toggle.
            ToggleStateLambda invalidateRunnable = new ToggleStateLambda(invalidateState, applySetAndMeasure, 2);
            Modifier semanticsModifier = SemanticsModifierKt.b(clickableRowModifier, false, new ToolingSemanticsLambda(measurer, 2));
            LayoutKt.a(
                semanticsModifier,
                ComposableLambdaKt.b(composerImpl, -1908965773, new BalanceCardContent(contentState, constraintScope, invalidateRunnable, textColor, text, dirty2)),
                measurePolicy,
                composerImpl,
                48
            );
            composerImpl.S(false);
        }
        // Stores a restart block with the original changedFlags, not dirty2, so a re-run redoes
        // its own comparisons.
        RecomposeScopeImpl lambda = composerImpl.U();
        if (lambda != null) {
            lambda.d = new GradientButtonLambda(modifier, text, startColor, endColor, onClick, changedFlags);
        }
    }
}
