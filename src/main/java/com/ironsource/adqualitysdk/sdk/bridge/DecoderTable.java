package com.ironsource.adqualitysdk.sdk.bridge;

// Shared scratch state of the string decoders that name it: they hold its lock while they run.
final class DecoderTable {
    static char charA;
    static char charB;
    static int colA;
    static int colB;
    static final Object lock = new Object();
    static int pos;
    static int rowA;
    static int rowB;

    private DecoderTable() {
    }
}
