// Stand-in for Moloco SDK class InterstitialAdShowListener (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.moloco.sdk.publisher;

public interface InterstitialAdShowListener {
}
