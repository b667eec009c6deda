/*
 * Composes a rounded, clickable button filled with a brush made from two colors and laid out
 * through a constraint-layout measurer. GradientButton folds per-parameter change bits for its
 * five inputs into a dirty word and skips when all read unchanged. Otherwise it remembers the
 * brush and a set of layout state objects across recompositions. The measure policy, the
 * invalidation lambda and the BalanceCardContent body share those objects. BalanceCardContent
 * receives the text, the text color and the dirty word. When the group closes,
 * GradientButtonLambda is registered so the runtime can rerun the call with the same arguments.
 */
package app.reward;

import androidx.compose.animation.core.AnimationConstants;
import androidx.compose.animation.core.AnimationSpecKt;
import androidx.compose.animation.core.EasingKt;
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
     * Each parameter owns a 3-bit slot in changedFlags. Modifier uses 0xe, text 0x70, startColor
     * 0x380, endColor 0x1c00 and onClick 0xe000. A slot the caller left at 0 is filled by asking
     * the composer.
     */
    public static final void GradientButton(Modifier modifier, String text, long startColor, long endColor, Function0 onClick, Composer composer, int changedFlags) {
        int dirty1;
        // Opens the restart group that endRestartGroup closes at the end; every path must reach
        // that call.
        ComposerImpl composerImpl = (ComposerImpl) composer.startRestartGroup(-2051854460);
        // The composer yields 4 when the value changed and 2 when it is the same. With
        // changedFlags 0 and a new modifier, dirty1 becomes 4.
        if ((changedFlags & 0xe) == 0) {
            dirty1 = (composerImpl.changed(modifier) ? 4 : 2) | changedFlags;
        } else {
            dirty1 = changedFlags;
        }
        if ((changedFlags & 0x70) == 0) {
            // Later slots use the same pattern scaled by 8 per slot. text gives 32 or 16,
            // startColor 256 or 128, endColor 2048 or 1024, and onClick 16384 or 8192.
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
        // 0x2492 is 2+16+128+1024+8192, so every slot must read "same" before
        // composerImpl.skipToGroupEnd() runs.
        if ((dirty2 & 0xB6DB) == 0x2492 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            long textColor = androidx.compose.ui.graphics.ColorKt.Color(-1);
            composerImpl.startReplaceableGroup(-1715633507);
            // The non-short-circuit | makes both changed calls run on every pass, so each color is
            // compared whether or not the first one differs.
            boolean colorsChanged = composerImpl.changed(startColor) | composerImpl.changed(endColor);
            Object gradientBrushHolder = composerImpl.rememberedValue();
            // The composer's empty sentinel marks a slot never written; every remember block below
            // tests against it.
            Object emptyComposerSlot = Composer.Companion.getEmpty();
            // The brush is built when the slot is empty or when startColor or endColor differ from
            // the values it was built with.
            if (colorsChanged || gradientBrushHolder == emptyComposerSlot) {
                gradientBrushHolder = GradientButtonPartsKt.gradientBrush(startColor, endColor);
                composerImpl.updateRememberedValue(gradientBrushHolder);
            }
            Brush brush = (Brush) gradientBrushHolder;
            composerImpl.endReplaceableGroup();
            // RoundedCornerShape with an Int takes a percentage, so a 50-unit-tall button gets
            // corners of radius 8.
            Modifier clippedModifier = ClipKt.clip(modifier, RoundedCornerShapeKt.RoundedCornerShape(16));
            // The width is sized to the content's minimum intrinsic width, and the brush is
            // painted inside the clip applied just before.
            Modifier backgroundRowModifier = BackgroundKt.background(IntrinsicKt.width(clippedModifier, IntrinsicSize.Min), brush, androidx.compose.ui.graphics.RectangleShapeKt.getRectangleShape(), 1.0f);
            // The click handler is attached after the clip, sizing and background in the chain.
            Modifier clickableRowModifier = GradientButtonPartsKt.clickableRow(backgroundRowModifier, onClick);
            composerImpl.startReplaceableGroup(-2033384074);
            AnimationSpecKt.tween(AnimationConstants.DefaultDurationMillis, 0, EasingKt.getFastOutSlowInEasing());
            composerImpl.startReplaceableGroup(-270254373);
            composerImpl.endReplaceableGroup();
            // The density is read on every pass, but it only feeds the Measurer created on the
            // first pass.
            Density localDensity = (Density) composerImpl.consume(CompositionLocalsKt.getLocalDensity());
            // Each of these keyless groups creates its object once per composition position and
            // hands back the same instance afterwards.
            composerImpl.startReplaceableGroup(-492369756);
            Object measurerHolder = composerImpl.rememberedValue();
            if (measurerHolder == emptyComposerSlot) {
                measurerHolder = new Measurer(localDensity);
                composerImpl.updateRememberedValue(measurerHolder);
            }
            composerImpl.endReplaceableGroup();
            Measurer measurer = (Measurer) measurerHolder;
            composerImpl.startReplaceableGroup(-492369756);
            Object scopeHolder = composerImpl.rememberedValue();
            if (scopeHolder == emptyComposerSlot) {
                scopeHolder = new ConstraintLayoutScope();
                composerImpl.updateRememberedValue(scopeHolder);
            }
            composerImpl.endReplaceableGroup();
            ConstraintLayoutScope constraintScope = (ConstraintLayoutScope) scopeHolder;
            composerImpl.startReplaceableGroup(-492369756);
            Object invalidateStateHolder = composerImpl.rememberedValue();
            if (invalidateStateHolder == emptyComposerSlot) {
                // With structural equality, writing the same Boolean again does not notify
                // readers.
                invalidateStateHolder = SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());
                composerImpl.updateRememberedValue(invalidateStateHolder);
            }
            composerImpl.endReplaceableGroup();
            MutableState invalidateState = (MutableState) invalidateStateHolder;
            composerImpl.startReplaceableGroup(-492369756);
            Object applySetHolder = composerImpl.rememberedValue();
            if (applySetHolder == emptyComposerSlot) {
                applySetHolder = new ConstraintSetForInlineDsl(constraintScope);
                composerImpl.updateRememberedValue(applySetHolder);
            }
            composerImpl.endReplaceableGroup();
            ConstraintSetForInlineDsl applySetAndMeasure = (ConstraintSetForInlineDsl) applySetHolder;
            composerImpl.startReplaceableGroup(-492369756);
            Object contentStateHolder = composerImpl.rememberedValue();
            if (contentStateHolder == emptyComposerSlot) {
                // neverEqualPolicy makes every write of Unit count as a change, so writing it
                // always notifies readers.
                contentStateHolder = SnapshotStateKt.mutableStateOf(Unit.INSTANCE, SnapshotStateKt.neverEqualPolicy());
                composerImpl.updateRememberedValue(contentStateHolder);
            }
            composerImpl.endReplaceableGroup();
            MutableState contentState = (MutableState) contentStateHolder;
            // These wrappers are rebuilt on each pass but hold the remembered measurer, scope and
            // states, so layout state survives recomposition.
            ConstraintMeasurePolicy measurePolicy = new ConstraintMeasurePolicy(contentState, measurer, applySetAndMeasure, invalidateState, 2);
            ToggleStateLambda invalidateRunnable = new ToggleStateLambda(invalidateState, applySetAndMeasure, 2);
            Modifier semanticsModifier = SemanticsModifierKt.semantics(clickableRowModifier, false, new ToolingSemanticsLambda(measurer, 2));
            // The content body receives dirty2 so it can tell whether the text changed.
            LayoutKt.MultiMeasureLayout(
                semanticsModifier,
                (kotlin.jvm.functions.Function2) ComposableLambdaKt.composableLambda(composerImpl, -1908965773, true, new BalanceCardContent(contentState, constraintScope, invalidateRunnable, textColor, text, dirty2)),
                measurePolicy,
                composerImpl,
                48,
                0
            );
            // Closes the group opened before the animation spec.
            composerImpl.endReplaceableGroup();
        }
        // A null result means the runtime kept no scope to restart, so no restart lambda is
        // stored.
        RecomposeScopeImpl lambda = (RecomposeScopeImpl) composerImpl.endRestartGroup();
        if (lambda != null) {
            lambda.updateScope(new GradientButtonLambda(modifier, text, startColor, endColor, onClick, changedFlags));
        }
    }
}
