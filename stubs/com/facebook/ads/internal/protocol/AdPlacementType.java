// Stand-in for Facebook Audience Network's AdPlacementType.
package com.facebook.ads.internal.protocol;

public enum AdPlacementType { UNKNOWN, BANNER, INTERSTITIAL, NATIVE, NATIVE_BANNER, REWARDED_VIDEO }
