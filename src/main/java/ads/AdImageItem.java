/*
 * Composable body for one inline ad slot chosen by index: it launches InlineAdPreloader for that
 * index and draws the ad model that AdManager.adStates holds at the same index, if any. Unlike the
 * banner it sets no fixed height, and its click callback is AdsModelCallback variant 1.
 */
package ads;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.britevo.comics.model.dto.ads.AdsCustomRespModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import image.AdImage;

public final class AdImageItem implements Function2 {
    /**
     * Slot index, used both as the effect key and to look up AdManager.adStates.
     */
    public final int index;

    public AdImageItem(int i) {
        this.index = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Same skip rule as AdImageComposable: when the low bits equal 2 and composer.getSkipping() holds,
        // the body is skipped.
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            int i = this.index;
            composer.startReplaceableGroup(1704344717);
            boolean c = composer.changed(i);
            Object effect = composer.rememberedValue();
            // The preloader is rebuilt when composer.changed(index) returns true or nothing is stored
            // yet.
            if (c || effect == Composer.Companion.getEmpty()) {
                // Only the index and the continuation reach InlineAdPreloader; the coroutine scope
                // is not passed on.
                effect = (Function2) (scope, cont) -> InlineAdPreloaderKt.InlineAdPreloader(i, (kotlin.coroutines.Continuation) cont);
                composer.updateRememberedValue(effect);
            }
            composer.endReplaceableGroup();
            // Keyed on the index, so a new index cancels the running preload and starts one for
            // the new slot, while recomposing with the same index leaves it running.
            EffectsKt.LaunchedEffect(Integer.valueOf(i), (Function2) effect, composer, 0);
            // A null entry means this slot has no ad yet, and the item draws nothing.
            final AdsCustomRespModel adsCustomRespModel = (AdsCustomRespModel) AdManager.adStates.get(i);
            if (adsCustomRespModel != null) {
                // No height is set here, unlike the 72 used by AdImageComposable.
                Modifier modifier = SizeKt.fillMaxWidth(Modifier.Companion, 1.0f);
                composer.startReplaceableGroup(1742016974);
                boolean changed = composer.changed(adsCustomRespModel);
                Object onClick = composer.rememberedValue();
                // This item uses callback variant 1 and the banner uses variant 0. The callback is
                // reused until composer.changed(model) returns true.
                if (changed || onClick == Composer.Companion.getEmpty()) {
                    onClick = new AdsModelCallback(adsCustomRespModel, 1);
                    composer.updateRememberedValue(onClick);
                }
                composer.endReplaceableGroup();
                AdImage.render(adsCustomRespModel.getImgUrl(), null, AdImage.clickable(modifier, (Function0) onClick), ContentScale.Companion.getFit(), composer, 1572912, 4024);
            }
        }
        return Unit.INSTANCE;
    }
}
