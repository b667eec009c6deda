/*
 * Draws one image request as a full-width, cropped image whose height follows a fixed aspect
 * ratio, and skips that work when the composer allows it.
 */
package app.premium;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import image.AdImage;
import coil.request.ImageRequest;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AspectRatioImage implements Function2 {
    public final float aspectRatio;
    public final ImageRequest painter;

    public AspectRatioImage(float aspectRatio, ImageRequest painter) {
        super();
        this.aspectRatio = aspectRatio;
        this.painter = painter;
    }

    @Override
    public final Object invoke(Object param, Object changed) {
        Composer composer = (Composer) param;
        // When the flags masked with 0xb equal 2 and the composer is skipping, the previous output
        // is kept.
        if ((((Number) changed).intValue() & 0xb) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // aspectRatio is width over height, so a slot 360 dp wide with a ratio of 2.0 gets 180
            // dp of height.
            Modifier modifier2 = AspectRatioKt.aspectRatio(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), aspectRatio, false);
            // Crop fills the sized box and trims whatever overflows the ratio.
            AdImage.render(painter, "", modifier2, ContentScale.Companion.getCrop(), composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
