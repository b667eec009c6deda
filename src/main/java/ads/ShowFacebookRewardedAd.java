/*
 * Coroutine body that shows the rewarded video kept in AdsLoader.rewardedAd, or tells the user
 * there is nothing to show. onDismiss is stored in AdsLoader.callback before show() is called, and
 * that static field is the only place this class passes it.
 */
package ads;

import com.facebook.ads.RewardedVideoAd;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ui.toast.ToastMessage;
import ui.toast.ToastStyle;
import ui.toast.ToastUtil;

public final class ShowFacebookRewardedAd extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onDismiss;

    public ShowFacebookRewardedAd(Function0 onDismiss, Continuation continuation) {
        super(2, continuation);
        this.onDismiss = onDismiss;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowFacebookRewardedAd(onDismiss, continuation);
    }

    @Override
    public final Object invoke(Object value, Object object) {
        return ((ShowFacebookRewardedAd) create((CoroutineScope) value, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RewardedVideoAd rewardedAd = AdsLoader.rewardedAd;
        // When no ad is loaded, a toast is shown and the body finishes without touching
        // AdsLoader.callback.
        if (rewardedAd == null) {
            ToastMessage message = new ToastMessage();
            message.style = new ToastStyle(5);
            message.duration = 3000;
            message.text = "No ads to show now.";
            ToastUtil.show(message);
            return Unit.INSTANCE;
        }

        // Overwrites any callback left from an earlier show, so only the latest onDismiss is kept.
        AdsLoader.callback = onDismiss;
        rewardedAd.show();
        return Unit.INSTANCE;
    }
}
