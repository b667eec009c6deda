// Stand-in for Vungle SDK class Placement (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.vungle.ads.internal.model;

public class Placement {
    public String getReferenceId() {
        return null;
    }

    public boolean isRewardedVideo() {
        return false;
    }
}
