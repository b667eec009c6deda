// Stand-in for Yandex Mobile Ads SDK class VideoAdPlaybackListener (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.yandex.mobile.ads.video.playback;

public interface VideoAdPlaybackListener {
}
