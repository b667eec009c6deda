// Stand-in for Mintegral (MBridge) SDK class InterVideoOutListener (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.mbridge.msdk.videocommon.listener;

public interface InterVideoOutListener {
}
