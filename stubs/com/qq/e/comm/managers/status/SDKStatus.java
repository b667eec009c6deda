// Stand-in for Tencent GDT SDK class SDKStatus (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.qq.e.comm.managers.status;

public final class SDKStatus {
    public static String getIntegrationSDKVersion() {
        return "";
    }
}
