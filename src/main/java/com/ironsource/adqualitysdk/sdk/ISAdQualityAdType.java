package com.ironsource.adqualitysdk.sdk;

// The kinds of ad the ad-quality SDK tells apart; the server names them by number.
public enum ISAdQualityAdType {
    UNKNOWN,
    INTERSTITIAL,
    REWARDED_VIDEO,
    VIDEO,
    REWARDED;

    // The type numbered value (its ordinal), UNKNOWN for a number out of range.
    public static ISAdQualityAdType fromInt(int value) {
        ISAdQualityAdType[] types = values();
        return value >= 0 && value < types.length ? types[value] : UNKNOWN;
    }
}
