// Stand-in for Vungle SDK class VungleApiClient (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.vungle.warren;

public class VungleApiClient {
}
