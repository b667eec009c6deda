/*
 * Composable body for a full-width ad banner: it keeps the current ad model in remembered snapshot
 * state, starts AdsRefreshLoop once to fill that state, and draws the model's image only while one
 * is present. Clicks go to an AdsModelCallback built with variant 0 and kept until the model
 * changes.
 */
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

public final class AdImageComposable implements Function2 {

    public static final AdImageComposable instance = new AdImageComposable();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the second argument equal 2 and composer.getSkipping() holds, the whole
        // body is skipped through composer.skipToGroupEnd().
        if ((((Number) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startReplaceableGroup(950606383);
            // Remembered state survives recomposition, so the model written by AdsRefreshLoop is
            // not lost; it starts as null, meaning no ad yet.
            Object stateValue = composer.rememberedValue();
            Object empty = Composer.Companion.getEmpty();
            if (stateValue == empty) {
                // Structural equality means writing an equal model does not trigger a
                // recomposition.
                stateValue = SnapshotStateKt.mutableStateOf(null, SnapshotStateKt.structuralEqualityPolicy());
                composer.updateRememberedValue(stateValue);
            }
            final MutableState mutableState = (MutableState) stateValue;
            composer.endReplaceableGroup();
            Unit unit = Unit.INSTANCE;
            composer.startReplaceableGroup(950609868);
            Object effect = composer.rememberedValue();
            if (effect == empty) {
                // Remembering the lambda keeps LaunchedEffect from seeing a new block on each
                // recomposition; it hands AdsRefreshLoop the same state object that is read below.
                effect = (Function2) (scope, c) -> AdsRefreshLoopKt.AdsRefreshLoop((kotlinx.coroutines.CoroutineScope) scope, mutableState, (kotlin.coroutines.Continuation) c);
                composer.updateRememberedValue(effect);
            }
            composer.endReplaceableGroup();
            // Keyed on Unit, the effect starts once when this body enters composition and is
            // cancelled when it leaves; recompositions never restart it.
            EffectsKt.LaunchedEffect(unit, (Function2) effect, composer, 0);
            // Reading the state here makes a new model recompose this body; while it is null
            // nothing is drawn.
            final AdsCustomRespModel adsCustomRespModel = (AdsCustomRespModel) mutableState.getValue();
            if (adsCustomRespModel != null) {
                // Fills the width and fixes the height at 72 through AdImage.height.
                Modifier modifier = AdImage.height(SizeKt.fillMaxWidth(Modifier.Companion, 1.0f), 72);
                composer.startReplaceableGroup(1085736654);
                boolean changed = composer.changed(adsCustomRespModel);
                Object onClick = composer.rememberedValue();
                // The callback is rebuilt when composer.changed(model) returns true or nothing is stored
                // yet. Otherwise the stored callback is reused.
                if (changed || onClick == empty) {
                    onClick = new AdsModelCallback(adsCustomRespModel, 0);
                    composer.updateRememberedValue(onClick);
                }
                composer.endReplaceableGroup();
                AdImage.render(adsCustomRespModel.getImgUrl(), null, AdImage.clickable(modifier, (Function0) onClick), ContentScale.Companion.getFit(), composer, 1572912, 4024);
            }
        }
        return Unit.INSTANCE;
    }
}
