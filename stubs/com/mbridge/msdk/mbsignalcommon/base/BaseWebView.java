// Stand-in for Mintegral (MBridge) SDK class BaseWebView (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.mbridge.msdk.mbsignalcommon.base;

public class BaseWebView {
}
