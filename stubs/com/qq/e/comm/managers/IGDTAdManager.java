// Stand-in for Tencent GDT SDK class IGDTAdManager (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.qq.e.comm.managers;

public interface IGDTAdManager {
}
