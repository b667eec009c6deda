// Stand-in for Tencent GDT SDK class APPStatus (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.qq.e.comm.managers.status;

public class APPStatus {
    public String getAPPID() {
        return null;
    }
}
