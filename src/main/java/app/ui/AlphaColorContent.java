/*
 * Renders a LazyItemContent slot with a stored color, sometimes under a disabled content alpha,
 * and the variant int picks which. Variant 1, and any value other than 0, 1 or 2, provides
 * ContentAlpha's disabled value through LocalContentAlpha and nests a fresh AlphaColorContent
 * inside that provider. Variants 0 and 2 do the drawing themselves: they box the color and hand it
 * to the content. Variant 1 nests variant 0, and the other outer variants nest variant 2, so there
 * is one alpha layer around one draw.
 */
package app.ui;

import androidx.compose.material.ContentAlpha;
import androidx.compose.material.ContentAlphaKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import bg.LazyItemContent;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AlphaColorContent implements Function2 {
    /**
     * Picks the branch in invoke: 0 and 2 draw, while 1 and every other value wrap the content in
     * the disabled alpha.
     */
    public final int variant;
    public final LazyItemContent content;
    public final long color;

    public AlphaColorContent(LazyItemContent content, long color, int variant) {
        this.variant = variant;
        this.content = content;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.variant) {
            default: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                // Skips only when (changed & 0xB) is exactly 2 and the composer allows skipping.
                // With changed = 2, the result is 2 ^ 2 = 0 and it may skip. With changed = 3, the
                // result is 3 ^ 2 = 1 and it always recomposes.
                if (((changed & 0xB) ^ 2) == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Provides the content alpha, then renders variant 2 inside it.
                    CompositionLocalKt.CompositionLocalProvider(ContentAlphaKt.getLocalContentAlpha().provides(ContentAlpha.INSTANCE.getDisabled(composer, 0)), (Function2) ComposableLambdaKt.composableLambda(composer, 251773505, true, new AlphaColorContent(this.content, this.color, 2)), composer, 48);
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if (((changed & 0xB) ^ 2) == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    long colorValue = this.color;
                    // The primitive long goes through SurfaceBridge.boxColor and is cast to Color,
                    // because the content's invoke takes object arguments.
                    Color color = (Color) app.ui5.SurfaceBridge.boxColor(colorValue);
                    // Zero is passed as the content's changed flags, so the content has to check
                    // its own inputs instead of inheriting this call's flags.
                    Integer noChanges = 0;
                    LazyItemContent lazyItemContent = this.content;
                    lazyItemContent.invoke(color, composer, noChanges);
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer)composerArg;
                int changed = ((Number)changedArg).intValue();
                if (((changed & 0xB) ^ 2) == 0 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Provides the content alpha, then renders variant 0 inside it.
                    CompositionLocalKt.CompositionLocalProvider(ContentAlphaKt.getLocalContentAlpha().provides(ContentAlpha.INSTANCE.getDisabled(composer, 0)), (Function2) ComposableLambdaKt.composableLambda(composer, 925619721, true, new AlphaColorContent(this.content, this.color, 0)), composer, 48);
                }
                return Unit.INSTANCE;
            }
            // Case 0 has no body and falls through to the statements after the switch, which
            // repeat the variant 2 drawing steps.
            case 0: 
        }
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        if (((changed & 0xB) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            long colorValue = this.color;
            Color color = (Color) app.ui5.SurfaceBridge.boxColor(colorValue);
            Integer noChanges = 0;
            LazyItemContent lazyItemContent = this.content;
            lazyItemContent.invoke(color, composer, noChanges);
        }
        return Unit.INSTANCE;
    }
}
