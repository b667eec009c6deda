// Stand-in for Amazon APS SDK class AdType (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.amazon.device.ads;

public enum AdType {
    DISPLAY, VIDEO, INTERSTITIAL
}
