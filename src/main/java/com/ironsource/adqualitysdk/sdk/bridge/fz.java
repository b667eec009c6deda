/*
 * Contract for each bridge provider: descriptor, two strings, SDK class, bridge.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public interface fz {

    AdInfo.Descriptor ﻐ();

    String ﻛ();

    Class ｋ();

    BridgeBase ﾇ();

    String ﾒ();
}
