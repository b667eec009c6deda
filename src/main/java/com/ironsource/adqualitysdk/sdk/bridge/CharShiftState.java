package com.ironsource.adqualitysdk.sdk.bridge;

// Shared scratch state of the string decoders that name it: they hold its lock while they run.
final class CharShiftState {
    static final Object LOCK = new Object();
    static int current;
    static int index;
    static int shift;

    private CharShiftState() {
    }
}
