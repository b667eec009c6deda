package com.ironsource.adqualitysdk.sdk;

// The mediation platform that served an ad whose revenue the app reports.
public enum ISAdQualityMediationNetwork {
    LEVEL_PLAY,
    ADMOB,
    MAX,
    DT_FAIR_BID,
    HELIUM,
    UNITY,
    SELF_MEDIATED,
    OTHER
}
