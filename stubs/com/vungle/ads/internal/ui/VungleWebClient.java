// Stand-in for Vungle SDK class VungleWebClient (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.vungle.ads.internal.ui;

public class VungleWebClient {
}
