package com.ironsource.adqualitysdk.sdk.bridge;

// Shared scratch state of the string decoders that name it: they hold its lock while they run.
final class CharPairCipher {
    static final Object lock = new Object();
    static int iterator;

    private CharPairCipher() {
    }
}
