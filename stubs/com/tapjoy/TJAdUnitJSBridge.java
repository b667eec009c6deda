// Stand-in for Tapjoy SDK class TJAdUnitJSBridge (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.tapjoy;

public class TJAdUnitJSBridge {
}
