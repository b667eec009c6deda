package com.ironsource.adqualitysdk.sdk.bridge;

// Shared scratch state of the string decoders that name it: they hold its lock while they run.
final class DecodeState2 {
    static int charA;
    static int charB;
    static int colA;
    static int colB;
    static int first;
    static int firstQuot;
    static int firstRem;
    static int index;
    static final Object lock = new Object();
    static int position;
    static int rowA;
    static int rowB;
    static int second;
    static int secondQuot;
    static int secondRem;

    private DecodeState2() {
    }
}
