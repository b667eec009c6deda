// Stand-in for myTarget SDK class MyTargetView (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.my.target.ads;

public class MyTargetView {
    public static class AdSize {
    }

    public static class MyTargetViewListener {
    }
}
