package com.ironsource.adqualitysdk.sdk.bridge;

// Shared scratch state of the string decoders that name it: they hold its lock while they run.
final class PairCipherState {
    static final Object LOCK = new Object();
    static int first;
    static int firstCol;
    static int firstColumn;
    static int firstRow;
    static int index;
    static final Object lock = new Object();
    static int position;
    static int second;
    static int secondCol;
    static int secondColumn;
    static int secondRow;

    private PairCipherState() {
    }
}
