// Stand-in for Moloco SDK class BuildConfig (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.moloco.sdk;

public class BuildConfig {
}
