package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of gk_2's string decoder: the lock, the position and the last keystream char.
final class f {
    static final Object ﾒ = new Object();
    static int ﻐ;
    static char ﾇ;

    private f() {
    }
}
