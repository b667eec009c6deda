/*
 * Coroutine body behind AdManager.unlockAd. When AdManager.currentAd holds an ad, it stores
 * onRewarded as the pending callback and navigates to the "/pages/ads" route with the video URL.
 * The reward comes later, when TrackUnlockSuccess runs that callback.
 */
package ads;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;
import com.wyjson.router.Card;
import com.wyjson.router.GoRouter;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ui.toast.ToastMessage;
import ui.toast.ToastStyle;
import ui.toast.ToastUtil;

public final class UnlockRewardAd extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onRewarded;

    public UnlockRewardAd(Function0 onRewarded, Continuation continuation) {
        super(2, continuation);
        this.onRewarded = onRewarded;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new UnlockRewardAd(onRewarded, continuation);
    }

    @Override
    public final Object invoke(Object value, Object object) {
        return ((UnlockRewardAd) create((CoroutineScope) value, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // currentAd only gates this step; its contents are not read here.
        if (AdManager.currentAd == null) {
            ToastMessage toastMessage = new ToastMessage();
            toastMessage.style = new ToastStyle(5);
            toastMessage.duration = 3000;
            toastMessage.text = "No ads to show now.";
            ToastUtil.show(toastMessage);
            return Unit.INSTANCE;
        }

        // Replaces any earlier pending callback, so only the latest request is rewarded.
        AdManager.pendingCallback = onRewarded;
        GoRouter navigator = GoRouter.navigator;
        Card builder = GoRouter.build("/pages/ads");
        // videoUrl is passed as it is and is null if it was never set.
        builder.extras.putString("videoUrl", AdManager.videoUrl);
        // The coroutine finishes as soon as navigate returns; it does not wait for the ads page.
        Card.navigate(builder, null);
        return Unit.INSTANCE;
    }
}
