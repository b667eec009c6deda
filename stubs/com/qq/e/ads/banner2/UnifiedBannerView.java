// Stand-in for Tencent GDT SDK class UnifiedBannerView (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.qq.e.ads.banner2;

public class UnifiedBannerView {
}
