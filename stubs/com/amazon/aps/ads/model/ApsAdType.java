// Stand-in for Amazon APS SDK class ApsAdType (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.amazon.aps.ads.model;

public enum ApsAdType {
    DISPLAY, VIDEO
}
