package com.ironsource.adqualitysdk.sdk.bridge;

// Shared scratch state of the string decoders that name it: they hold its lock while they run.
final class XorStreamCipher {
    static int index;
    static final Object lock = new Object();
    static int offset;

    private XorStreamCipher() {
    }

    static char[] prepare(long key, char[] data, int length) {
        return DecryptState.prepare(key, data, length);
    }
}
