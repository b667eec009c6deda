package com.ironsource.adqualitysdk.sdk.bridge;

// Shared scratch state of the string decoders that name it: they hold its lock while they run.
final class CharCodec {
    static int index;
    static final Object lock = new Object();

    private CharCodec() {
    }
}
