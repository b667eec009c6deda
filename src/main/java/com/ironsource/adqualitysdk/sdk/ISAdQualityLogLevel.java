package com.ironsource.adqualitysdk.sdk;

// How much the ad-quality SDK logs, from the most to the least said.
public enum ISAdQualityLogLevel {
    VERBOSE,
    DEBUG,
    INFO,
    ERROR;

    // Whether a message of the given level is printed when this is the level set.
    public boolean shouldPrintLog(ISAdQualityLogLevel messageLevel) {
        return messageLevel.ordinal() >= ordinal();
    }
}
