package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the providers' string decoders (ft, gd_2, gh_2): the lock and the position.
final class h_2 {
    static final Object ﾇ = new Object();
    static int ﾒ;

    private h_2() {
    }
}
