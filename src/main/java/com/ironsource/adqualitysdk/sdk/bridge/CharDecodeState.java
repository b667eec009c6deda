package com.ironsource.adqualitysdk.sdk.bridge;

// Shared scratch state of the string decoders that name it: they hold its lock while they run.
final class CharDecodeState {
    static int current;
    static int index;
    static final Object lock = new Object();
    static int offset;
    static int position;
    static int shift;
    static int temp;
    static int value;

    private CharDecodeState() {
    }
}
