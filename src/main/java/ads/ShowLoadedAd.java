/*
 * Coroutine body that opens the cached ad stored under adKey. A miss shows a toast. A hit goes to
 * AdManager.openAd, which launches the click handling and returns without waiting.
 */
package ads;

import com.britevo.comics.model.dto.ads.AdsCustomRespModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ui.toast.ToastMessage;
import ui.toast.ToastStyle;
import ui.toast.ToastUtil;

public final class ShowLoadedAd extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String adKey;

    public ShowLoadedAd(String adKey, Continuation continuation) {
        super(2, continuation);
        this.adKey = adKey;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowLoadedAd(adKey, continuation);
    }

    @Override
    public final Object invoke(Object value, Object object) {
        return ((ShowLoadedAd) create((CoroutineScope) value, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // LruCache.get also marks the entry as recently used, so opening an ad shields it from the
        // next eviction; because AdCache.create returns null, a miss adds nothing.
        Object ad = AdManager.adCache.get(adKey);
        if (ad == null) {
            ToastMessage message1 = new ToastMessage();
            message1.style = new ToastStyle(5);
            message1.duration = 3000;
            message1.text = "AD not loaded yet.";
            ToastUtil.show(message1);
            return Unit.INSTANCE;
        }

        // The cast assumes every cached value is an AdsCustomRespModel; any other type throws
        // ClassCastException here.
        AdManager.openAd(
                (AdsCustomRespModel)  ad
        );
        return Unit.INSTANCE;
    }
}
