// Stand-in for Tapjoy SDK class MraidView (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.tapjoy.mraid.view;

public class MraidView {
}
