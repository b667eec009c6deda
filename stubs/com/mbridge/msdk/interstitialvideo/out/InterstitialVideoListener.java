// Stand-in for Mintegral (MBridge) SDK class InterstitialVideoListener (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.mbridge.msdk.interstitialvideo.out;

public interface InterstitialVideoListener {
}
