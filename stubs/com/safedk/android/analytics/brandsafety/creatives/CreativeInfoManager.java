// Stand-in for SafeDK's CreativeInfoManager: video-completion reports are not collected.
package com.safedk.android.analytics.brandsafety.creatives;

import android.media.MediaPlayer;

public final class CreativeInfoManager {
    private CreativeInfoManager() {}
    public static void onVideoCompleted(String sdkPackage, MediaPlayer player, String extra) {}
}
