// Stand-in for Yandex Mobile Ads SDK class MediaFile (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.yandex.mobile.ads.video.playback.model;

public class MediaFile {
    public String getUrl() {
        return null;
    }
}
