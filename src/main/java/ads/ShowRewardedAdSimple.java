/*
 * Coroutine body that shows the rewarded ad from RewardedAdLoader.rewardedAd, using
 * FullScreenAdCallback(1) and RewardEarnedListener(onDismiss, 1). Unlike ShowRewardedAd, it calls
 * getCurrentActivity without a guard, so an exception there fails the coroutine. A missing
 * activity ends the run with no toast.
 */
package ads;

import android.app.Activity;

import com.google.android.gms.ads.rewarded.RewardedAd;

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
import util.ActivityTracker;

public final class ShowRewardedAdSimple extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onDismiss;

    public ShowRewardedAdSimple(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.onDismiss = function0;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowRewardedAdSimple(onDismiss, continuation);
    }

    @Override
    public final Object invoke(Object value, Object object) {
        return ((ShowRewardedAdSimple) create((CoroutineScope) value, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Activity activity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RewardedAd rewardedAd = RewardedAdLoader.rewardedAd;
        // Only the missing-ad case tells the user anything; the other early exit is silent.
        if (rewardedAd == null) {
            ToastMessage toastMessage = new ToastMessage();
            toastMessage.style = new ToastStyle(5);
            toastMessage.duration = 3000;
            toastMessage.text = "No ads to show now.";
            ToastUtil.show(toastMessage);
            return Unit.INSTANCE;
        }

        // Set before the activity check, so an early return still leaves this callback on the ad.
        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(1));
        if ((activity = ActivityTracker.getCurrentActivity()) == null) {
            return Unit.INSTANCE;
        }

        // The static field is read a second time, and a null here skips show() silently.
        RewardedAd myAd2 = RewardedAdLoader.rewardedAd;
        if (myAd2 != null) {
            myAd2.show(activity, new RewardEarnedListener(onDismiss, 1));
        }

        return Unit.INSTANCE;
    }
}
