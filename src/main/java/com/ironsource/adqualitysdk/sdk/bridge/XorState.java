package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the XOR string decoder that names it: its lock, mask and position.
final class XorState {
    static final Object stringmask = new Object();
    static int stringmask1;
    static int stringi;

    private XorState() {
    }
}
