package ads;

import androidx.compose.foundation.ClickableKt;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.ContentScale;

import com.britevo.comics.model.dto.ads.AdsCustomRespModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import image.AdImage;

/**
 * Composable body for the banner ad, shared through AdComposables.contentLambda.
 */
public final class AdImageComposable implements Function2 {

    public static final AdImageComposable instance = new AdImageComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the second argument equal 2 and composer.h() holds, the whole
        // body is skipped through composer.D().
        if ((((Number) obj2).intValue() & 3) == 2 && composer.h()) {
            composer.D();
        } else {
            composer.v(950606383);
            Object stateValue = composer.w();
            Object empty = Composer.Companion.a;
            // The state is built only when the read value is the empty marker. Any other value is
            // reused, so a loaded model survives repeated passes.
            if (stateValue == empty) {
                stateValue = SnapshotStateKt.g(null);
                composer.p(stateValue);
            }
            final MutableState mutableState = (MutableState) stateValue;
            composer.I();
            Unit unit = Unit.INSTANCE;
            composer.v(950609868);
            Object effect = composer.w();
            if (effect == empty) {
                effect = new AdsRefreshLoop(mutableState, null);
                composer.p(effect);
            }
            composer.I();
            // The effect is keyed on the constant Unit.INSTANCE.
            EffectsKt.d(composer, unit, (Function2) effect);
            final AdsCustomRespModel adsCustomRespModel = (AdsCustomRespModel) mutableState.getValue();
            // Nothing is rendered until a model has been loaded.
            if (adsCustomRespModel != null) {
                Modifier modifier = SizeKt.f(SizeKt.e(Modifier.Companion.b, 1.0f), 72);
                composer.v(1085736654);
                boolean changed = composer.J(adsCustomRespModel);
                Object onClick = composer.w();
                // The callback is rebuilt when composer.J(model) returns true or nothing is stored
                // yet. Otherwise the stored callback is reused.
                if (changed || onClick == empty) {
                    onClick = new AdsModelCallback(adsCustomRespModel, 0);
                    composer.p(onClick);
                }
                composer.I();
                AdImage.render(adsCustomRespModel.getImgUrl(), null, ClickableKt.c(7, modifier, (Function0) onClick, false), ContentScale.Companion.d, composer, 1572912, 4024);
            }
        }
        return Unit.INSTANCE;
    }
}
