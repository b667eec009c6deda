// Stand-in for Vungle SDK class BannerView (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.vungle.ads;

public class BannerView {
}
