package com.ironsource.adqualitysdk.sdk.bridge;

// Shared scratch state of the string decoders that name it: they hold its lock while they run.
final class DeltaDecoderState {
    static int count;
    static int current;
    static final Object lock = new Object();
    static int position;
    static int previous;
    static int xorKey;

    private DeltaDecoderState() {
    }
}
