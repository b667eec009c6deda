// Stand-in for Moloco SDK class InterstitialAd (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.moloco.sdk.publisher;

public class InterstitialAd {
}
