// Stand-in for Amazon APS SDK class DTBAdExpandedListener (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.amazon.device.ads;

public interface DTBAdExpandedListener {
}
