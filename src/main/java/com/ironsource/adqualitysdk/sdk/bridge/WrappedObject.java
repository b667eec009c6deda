package com.ironsource.adqualitysdk.sdk.bridge;

// An object a bridge put in place of one of the ad network SDK's own (a map, an executor), to hear
// what the SDK does with it; getOriginal gives the object it stands in for.
interface WrappedObject {
    Object getOriginal();
}
