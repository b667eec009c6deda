package com.ironsource.adqualitysdk.sdk.bridge;

// Shared scratch state of the string decoders that name it: they hold its lock while they run.
final class PairDecoderState {
    static int first;
    static int firstCol;
    static int firstRow;
    static int index;
    static final Object lock = new Object();
    static int second;
    static int secondCol;
    static int secondRow;

    private PairDecoderState() {
    }
}
