/*
 * Coroutine body for a finished unlock. It clears AdManager.currentAd, then runs and clears the
 * pending callback that UnlockRewardAd set. Last, it logs "ads_read_unlock_success" when the ad
 * under adKey is still cached.
 */
package ads;

import com.britevo.comics.model.dto.ads.AdsCustomRespModel;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import collections.MapHelpers;
import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;

public final class TrackUnlockSuccess extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String adKey;

    public TrackUnlockSuccess(String adKey, Continuation continuation) {
        super(2, continuation);
        this.adKey = adKey;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new TrackUnlockSuccess(adKey, continuation);
    }

    @Override
    public final Object invoke(Object value, Object object) {
        return ((TrackUnlockSuccess) create((CoroutineScope) value, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Cleared first, so UnlockRewardAd reports that there is no ad until a new one is stored.
        AdManager.currentAd = null;
        // The callback runs whether or not the ad is still in the cache.
        Function0 runnable = AdManager.pendingCallback;
        if (runnable != null) {
            runnable.invoke();
        }

        // Cleared only after the callback returns, so a later success with no new unlock finds
        // nothing to run; if the callback throws, it stays set and no event is logged.
        AdManager.pendingCallback = null;
        // An evicted ad only loses the analytics event, because the callback has already run by
        // this point.
        Object ad = AdManager.adCache.get(adKey);
        if (ad != null) {
            AdManager.trackAdEvent(
                    "ads_read_unlock_success",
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
        return Unit.INSTANCE;
    }
}
