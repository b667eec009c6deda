/*
 * Draws a ComicItem's cover as a square, cropped image through AdImage.render.
 */
package app.ui;

import androidx.compose.foundation.layout.AspectRatioKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import app.model.ComicItem;
import image.AdImage;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ThumbnailImage implements Function2 {
    public final ComicItem item;

    public ThumbnailImage(ComicItem item) {
        this.item = item;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer)composerArg;
        int changed = ((Number)changedArg).intValue();
        if (((changed & 0xB) ^ 2) == 0 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // The modifier from CategoryBarBridge.size with 48 gets an aspect ratio of 1.0f, so
            // the image is as tall as it is wide.
            Modifier modifier = AspectRatioKt.aspectRatio(app.ui4.CategoryBarBridge.size(Modifier.Companion, 48), 1.0f, false);
            ContentScale contentScale = ContentScale.Companion.getCrop();
            // A null item makes getCover throw NullPointerException before anything is drawn.
            AdImage.render(this.item.getCover(), "", modifier, contentScale, composer, 0, 0);
        }
        return Unit.INSTANCE;
    }
}
