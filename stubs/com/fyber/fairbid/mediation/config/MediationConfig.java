// Stand-in for Fyber FairBid SDK class MediationConfig (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.fyber.fairbid.mediation.config;

import java.util.Collections;
import java.util.List;

public class MediationConfig {
    public List<Object> getAdapterConfigurations() {
        return Collections.emptyList();
    }
}
