// Stand-in for Amazon APS SDK class ApsAdController (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.amazon.aps.ads;

public class ApsAdController {
}
