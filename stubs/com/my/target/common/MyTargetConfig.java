// Stand-in for myTarget SDK class MyTargetConfig (the ad SDK is not rebuilt here);
// it holds only the members the app reads, with neutral values.
package com.my.target.common;

public class MyTargetConfig {
}
