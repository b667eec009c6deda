package com.ironsource.adqualitysdk.sdk.bridge;

// Shared scratch state of the string decoders that name it: they hold its lock while they run.
final class DeltaCipherState {
    static int current;
    static int index;
    static int key;
    static final Object lock = new Object();
    static int position;
    static int previous;

    private DeltaCipherState() {
    }
}
