// Stand-in for Tencent GDT SDK class GDTAdSdk (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.qq.e.comm.managers;

public final class GDTAdSdk {
    public static IGDTAdManager getGDTAdManger() {
        return null;
    }
}
