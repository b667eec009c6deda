package com.ironsource.adqualitysdk.sdk.bridge;

// Shared scratch state of the string decoders that name it: they hold its lock while they run.
final class CharCipher {
    static int cursor;
    static int index;
    static int last;
    static char lastChar;
    static final Object lock = new Object();
    static int position;
    static int previous;
    static int value;

    private CharCipher() {
    }
}
