// Stand-in for Five (LINE) ad SDK class FiveAdViewEventListener (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.five_corp.ad;

public interface FiveAdViewEventListener {
}
