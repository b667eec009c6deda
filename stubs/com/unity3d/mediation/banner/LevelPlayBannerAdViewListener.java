// Stand-in for Unity LevelPlay's banner listener; every callback defaults to doing nothing.
package com.unity3d.mediation.banner;

import com.unity3d.mediation.LevelPlayAdError;
import com.unity3d.mediation.LevelPlayAdInfo;

public interface LevelPlayBannerAdViewListener {
    default void onAdLoaded(LevelPlayAdInfo adInfo) {}
    default void onAdLoadFailed(LevelPlayAdError error) {}
    default void onAdDisplayed(LevelPlayAdInfo adInfo) {}
    default void onAdDisplayFailed(LevelPlayAdInfo adInfo, LevelPlayAdError error) {}
    default void onAdClicked(LevelPlayAdInfo adInfo) {}
    default void onAdExpanded(LevelPlayAdInfo adInfo) {}
    default void onAdCollapsed(LevelPlayAdInfo adInfo) {}
    default void onAdLeftApplication(LevelPlayAdInfo adInfo) {}
}
