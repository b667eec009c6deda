// Stand-in for Mintegral (MBridge) SDK class interstitial (the ad SDK is not rebuilt here);
// the app only names the class.
package com.mbridge.msdk.interstitial.signalcommon;

public class interstitial {
}
