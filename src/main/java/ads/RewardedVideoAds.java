/*
 * Ad provider backed by IronSource rewarded video. initAds registers this object as the SDK's
 * rewarded-video listener and starts a load; unlockAd shows a video when one is ready and parks
 * the unlock callback in pendingReward, which onAdRewarded runs and clears. The two composable
 * factories wrap IronSource banner composables in ComposeWrapper. None of the methods suspend;
 * each returns its value directly.
 */
package ads;

import android.content.Context;

import androidx.compose.runtime.internal.ComposableLambdaImpl;

import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.logger.IronSourceError;
import com.ironsource.mediationsdk.model.Placement;
import com.ironsource.mediationsdk.sdk.LevelPlayRewardedVideoListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.Continuation;

import ui.toast.ToastMessage;
import ui.toast.ToastStyle;
import ui.toast.ToastUtil;

public final class RewardedVideoAds implements AdsProvider, LevelPlayRewardedVideoListener {

    public static final RewardedVideoAds instance = new RewardedVideoAds();
    /**
     * Static, so it is shared by all users of the class; only one reward can be pending, and a
     * second unlockAd before the first finishes overwrites it.
     */
    public static Function0 pendingReward;

    @Override
    public Object unlockAd(Function0 onUnlocked, Continuation continuation) {
        // When no video is ready the user is told by a toast, a new load is requested, and
        // onUnlocked is not called.
        if (!IronSource.isRewardedVideoAvailable()) {
            ToastMessage toastMessage = new ToastMessage();
            toastMessage.style = new ToastStyle(5);
            toastMessage.duration = 3000;
            toastMessage.message = "AD not loaded yet, try again later.";
            ToastUtil.show(toastMessage);
            IronSource.loadRewardedVideo();
            return Unit.INSTANCE;
        }
        pendingReward = onUnlocked;
        IronSource.showRewardedVideo();
        return Unit.INSTANCE;
    }

    @Override
    public Object createPlaceholder(Context context, Continuation coverLoadEffect) {
        ComposeWrapper composeWrapper = new ComposeWrapper(new ComposableLambdaImpl(307529441, true, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit>) (composer, changed) -> { IronSourceBannerComposableKt.IronSourceBannerComposable(context, composer, 0); return Unit.INSTANCE; }));
        return composeWrapper;
    }

    @Override
    public Object initAds(Context context, Continuation composeContext) {
        IronSource.setLevelPlayRewardedVideoListener(this);
        IronSource.loadRewardedVideo();
        return Unit.INSTANCE;
    }

    @Override
    public Object createComposable(int i, Context context, Continuation pageCacheLoader) {
        // Each call builds a new wrapper that captures the slot index and context for
        // IronSourceLargeBannerComposable.
        ComposeWrapper composeWrapper = new ComposeWrapper(new ComposableLambdaImpl(-362087161, true, (kotlin.jvm.functions.Function2<androidx.compose.runtime.Composer, Integer, Unit>) (composer, changed) -> { IronSourceLargeBannerComposableKt.IronSourceLargeBannerComposable(i, context, composer, 0); return Unit.INSTANCE; }));
        return composeWrapper;
    }

    @Override
    public void onAdAvailable(AdInfo adInfo) {
    }

    @Override
    public void onAdClicked(Placement placement, AdInfo adInfo) {
    }

    @Override
    public void onAdClosed(AdInfo adInfo) {
        // Closing requests the next video and drops any unrewarded callback, so a stale unlock
        // cannot fire on a later show.
        IronSource.loadRewardedVideo();
        pendingReward = null;
    }

    @Override
    public void onAdOpened(AdInfo adInfo) {
    }

    @Override
    public void onAdRewarded(Placement placement, AdInfo adInfo) {
        // Clearing after the call makes each stored callback run at most once.
        Function0 function0 = pendingReward;
        if (function0 != null) {
            function0.invoke();
        }
        pendingReward = null;
    }

    @Override
    public void onAdShowFailed(IronSourceError ironSourceError, AdInfo adInfo) {
    }

    @Override
    public void onAdUnavailable() {
    }
}
