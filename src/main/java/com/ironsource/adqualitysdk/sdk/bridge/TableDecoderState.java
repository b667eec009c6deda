package com.ironsource.adqualitysdk.sdk.bridge;

// Shared scratch state of the string decoders that name it: they hold its lock while they run.
final class TableDecoderState {
    static int index;
    static int length;
    static final Object lock = new Object();

    private TableDecoderState() {
    }
}
