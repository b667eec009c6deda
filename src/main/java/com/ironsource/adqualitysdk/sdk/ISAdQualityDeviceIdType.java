package com.ironsource.adqualitysdk.sdk;

// Which id of the device the SDK's reports carry: none, or the advertising id.
public enum ISAdQualityDeviceIdType {
    NONE,
    GAID
}
