// Stand-in for Tencent GDT SDK class ACTD (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.qq.e.comm.pi;

public interface ACTD {
}
