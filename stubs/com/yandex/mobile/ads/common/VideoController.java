// Stand-in for Yandex Mobile Ads SDK class VideoController (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.yandex.mobile.ads.common;

public class VideoController {
    public void setVideoEventListener(VideoEventListener value) {
    }
}
