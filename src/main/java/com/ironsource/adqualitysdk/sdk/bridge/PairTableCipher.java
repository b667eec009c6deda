package com.ironsource.adqualitysdk.sdk.bridge;

// Shared scratch state of the string decoders that name it: they hold its lock while they run.
final class PairTableCipher {
    static int first;
    static int firstColumn;
    static int firstRow;
    static final Object lock = new Object();
    static int position;
    static int second;
    static int secondColumn;
    static int secondRow;

    private PairTableCipher() {
    }
}
