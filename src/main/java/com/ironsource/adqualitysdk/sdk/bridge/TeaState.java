package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the TEA string decoder that names it: its lock and position.
final class TeaState {
    static final Object shaNeedToDecode = new Object();
    static int shaCounter;

    private TeaState() {
    }
}
