// Stand-in for Amazon APS SDK class DTBAdView (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.amazon.device.ads;

public class DTBAdView {
}
