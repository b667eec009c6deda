/*
 * Coroutine body that reports an "ads_read_unlock_show" analytics event for the cached ad under
 * adKey. The event goes through AdManager.trackAdEvent, which launches the logging job and
 * returns, so this body never waits for the report.
 */
package ads;

import com.britevo.comics.model.dto.ads.AdsCustomRespModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import collections.MapHelpers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ui.toast.ToastMessage;
import ui.toast.ToastStyle;
import ui.toast.ToastUtil;

public final class TrackUnlockShow extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String adKey;

    public TrackUnlockShow(String adKey, Continuation continuation) {
        super(2, continuation);
        this.adKey = adKey;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TrackUnlockShow(adKey, continuation);
    }

    @Override
    public final Object invoke(Object value, Object object) {
        return ((TrackUnlockShow) create((CoroutineScope) value, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // The ad is looked up only for its source and ID; a miss shows the same "AD not loaded
        // yet." toast as ShowLoadedAd and logs nothing.
        Object ad = AdManager.adCache.get(adKey);
        if (ad == null) {
            ToastMessage message1 = new ToastMessage();
            message1.style = new ToastStyle(5);
            message1.duration = 3000;
            message1.text = "AD not loaded yet.";
            ToastUtil.show(message1);
            return Unit.INSTANCE;
        }

        // The source is sent twice, as the event source and as custId, and adId is the ad's
        // advtid; for example, an ad with source s1 and id 42 sends source s1, custId s1 and adId
        // 42. Each cast assumes the cached value is an AdsCustomRespModel.
        AdManager.trackAdEvent(
                "ads_read_unlock_show",
                ((AdsCustomRespModel)  ad).getAdvtSource(),
                MapHelpers.toMap(
                        new Pair(
                                "custId",
                                ((AdsCustomRespModel)  ad).getAdvtSource()
                        ),
                        new Pair(
                                "adId",
                                ((AdsCustomRespModel)  ad).getAdvtid()
                        )
                )
        );
        return Unit.INSTANCE;
    }
}
