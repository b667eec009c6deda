// Stand-in for Mintegral (MBridge) SDK class MBridgeH5EndCardView (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.mbridge.msdk.video.module;

public class MBridgeH5EndCardView {
}
