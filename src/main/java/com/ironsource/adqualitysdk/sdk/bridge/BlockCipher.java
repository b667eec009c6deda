package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the Feistel string decoders that name it; its round function and key order
// step are BlockCipherState's, under the several names the decoders use.
final class BlockCipher {
    static final Object lock = new Object();
    static final Object LOCK = lock;
    static int cursor;
    static int index;
    static int iterator;
    static int position;
    static int left;
    static int right;

    private BlockCipher() {
    }

    static int mix(int half) {
        return BlockCipherState.mix(half);
    }

    static int round(int half) {
        return BlockCipherState.mix(half);
    }

    static int roundFunction(int half) {
        return BlockCipherState.mix(half);
    }

    static int transform(int half) {
        return BlockCipherState.mix(half);
    }

    static void expand(int[] keys) {
        BlockCipherState.initRoundKeys(keys);
    }

    static void expandKey(int[] keys) {
        BlockCipherState.initRoundKeys(keys);
    }

    static void scheduleKey(int[] keys) {
        BlockCipherState.initRoundKeys(keys);
    }

    static void setKey(int[] keys) {
        BlockCipherState.initRoundKeys(keys);
    }
}
