package com.ironsource.adqualitysdk.sdk.bridge;

// Shared scratch state of the string decoders that name it: they hold its lock while they run.
final class CipherState {
    static int count;
    static int counter;
    static char current;
    static int cursor;
    static int index;
    static int key;
    static int keyOffset;
    static int left;
    static final Object lock = new Object();
    static int mask;
    static int offset;
    static int position;
    static char previous;
    static int right;
    static int xorKey;

    private CipherState() {
    }
}
