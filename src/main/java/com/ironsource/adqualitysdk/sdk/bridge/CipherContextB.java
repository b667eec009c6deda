package com.ironsource.adqualitysdk.sdk.bridge;

// Shared scratch state of the string decoders that name it: they hold its lock while they run.
final class CipherContextB {
    static final Object LOCK = new Object();
    static int index;
    static int key;
    static final Object lock = new Object();
    static int multiplier;
    static int position;

    private CipherContextB() {
    }
}
