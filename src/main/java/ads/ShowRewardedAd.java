/*
 * Coroutine body that shows the rewarded ad held by AdLoaderImpl. It stops with a toast when no ad
 * is loaded or no activity is available. Otherwise it registers FullScreenAdCallback(0) on the ad
 * and shows it with a RewardEarnedListener that carries onDismiss. Errors from looking up the
 * current activity become null rather than being thrown.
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
import kotlin.Result.Failure;
import kotlin.Result;
import kotlin.ResultKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import ui.toast.ToastMessage;
import ui.toast.ToastStyle;
import ui.toast.ToastUtil;
import util.ActivityTracker;

public final class ShowRewardedAd extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function0 onDismiss;

    public ShowRewardedAd(Function0 function0, Continuation continuation) {
        super(2, continuation);
        this.onDismiss = function0;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new ShowRewardedAd(onDismiss, continuation);
    }

    @Override
    public final Object invoke(Object value, Object object) {
        return ((ShowRewardedAd) create((CoroutineScope) value, (Continuation) object)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Activity activity;
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        RewardedAd rewardedAd = AdLoaderImpl.INSTANCE.getRewardedAd();
        if (rewardedAd == null) {
            ToastMessage toastMessage = new ToastMessage();
            toastMessage.style = new ToastStyle(5);
            toastMessage.duration = 3000;
            toastMessage.text = "No ads to show now.";
            ToastUtil.show(toastMessage);
            return Unit.INSTANCE;
        }

        // Registered before the activity check, so the callback stays attached even when this run
        // returns early.
        rewardedAd.setFullScreenContentCallback(new FullScreenAdCallback(0));
        Object myObj;
        // Any Throwable from getCurrentActivity becomes a failure Result, which is then treated
        // the same as having no activity.
        try {
            Result.Companion resultCompanion = Result.Companion;
            myObj = ActivityTracker.getCurrentActivity();
        } catch (Throwable throwable) {
            Result.Companion resultCompanion = Result.Companion;
            myObj = ResultKt.createFailure(throwable);
        }

        if (myObj instanceof Failure)
            myObj = null;

        // A null or failed lookup asks the user to try later and returns without showing the ad.
        if ((activity = (Activity) myObj) == null) {
            ToastMessage my2Toast = new ToastMessage();
            my2Toast.style = new ToastStyle(5);
            my2Toast.duration = 3000;
            my2Toast.text = "Activity not ready try later.";
            ToastUtil.show(my2Toast);
            return Unit.INSTANCE;
        }

        // The ad is read again from AdLoaderImpl rather than reusing rewardedAd; if it is null by
        // now, nothing is shown and no toast appears.
        RewardedAd myAd2 = AdLoaderImpl.INSTANCE.getRewardedAd();
        if (myAd2 != null) {
            myAd2.show(activity, new RewardEarnedListener(onDismiss, 0));
        }
        return Unit.INSTANCE;
    }
}
