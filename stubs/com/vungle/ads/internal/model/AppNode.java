// Stand-in for Vungle SDK class AppNode (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.vungle.ads.internal.model;

public class AppNode {
    public String getAppId() {
        return null;
    }
}
