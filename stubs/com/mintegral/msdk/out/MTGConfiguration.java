// Stand-in for Mintegral SDK (old package) class MTGConfiguration (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.mintegral.msdk.out;

public class MTGConfiguration {
}
