package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the Feistel string decoders that name it; its round function and key order
// step are BlockCipherState's.
final class FeistelState {
    static final Object lock = new Object();
    static final Object data = lock;
    static int index;
    static int left;
    static int right;

    private FeistelState() {
    }

    static int mix(int half) {
        return BlockCipherState.mix(half);
    }

    static int roundFunction(int half) {
        return BlockCipherState.mix(half);
    }

    static void prepareKey(int[] keys) {
        BlockCipherState.initRoundKeys(keys);
    }

    static void reverseKeys(int[] keys) {
        BlockCipherState.initRoundKeys(keys);
    }
}
