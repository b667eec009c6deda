// Stand-in for Fyber FairBid SDK class Placement (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.fyber.fairbid.sdk.placements;

import com.fyber.fairbid.internal.Constants;

public class Placement {
    public String getName() {
        return null;
    }

    public Constants.AdType getAdType() {
        return null;
    }
}
