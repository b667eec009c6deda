package com.ironsource.adqualitysdk.sdk.bridge;

// Shared scratch state of the string decoders that name it: they hold its lock while they run.
final class BinaryHelper {
    static int index;
    static final Object lock = new Object();
    static int position;

    private BinaryHelper() {
    }

    static char[] prepare(long key, char[] data, int length) {
        return DecryptState.prepare(key, data, length);
    }
}
