package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the 16-round Feistel string decoders (FrameFlushCallback): the two halves of
// the block, the position, the round function and the key schedule step.
final class BlockCipherState {
    static final Object lock = new Object();
    static int index;
    static int left;
    static int right;

    private BlockCipherState() {
    }

    // The round function: mixes the four bytes of a half block.
    static int mix(int half) {
        int a = half >>> 24;
        int b = (half >>> 16) & 0xff;
        int c = (half >>> 8) & 0xff;
        int d = half & 0xff;
        return ((a + b) ^ c) + d;
    }

    // Reverses the order of the 18 round keys, which turns an encryption schedule into a
    // decryption one and back; a shorter table is left as it is.
    static void initRoundKeys(int[] keys) {
        if (keys.length < 18) {
            return;
        }
        for (int i = 0, j = 17; i < j; i++, j--) {
            int t = keys[i];
            keys[i] = keys[j];
            keys[j] = t;
        }
    }
}
