// Stand-in for Yandex Mobile Ads SDK class ImpressionData (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.yandex.mobile.ads.common;

public interface ImpressionData {
    String getRawData();
}
