package com.ironsource.adqualitysdk.sdk.bridge;

// Shared state of the four-char-key string decoders: a caller holds the lock, takes the key block
// from one of the methods below, then XORs the rest of the chars with it.
final class DecryptState {
    static final Object lock = new Object();
    static final Object LOCK = lock;
    static int cursor;
    static int index;
    static int key;
    static int keyOffset;
    static int lastKey;
    static int offset;
    static int position;
    static int shift;
    static int temp;

    private DecryptState() {
    }

    // Returns a copy of data whose first four chars are mixed with the key and the length given;
    // the rest is left for the caller to decode against that block.
    static char[] prepare(long key, char[] data, int length) {
        char[] out = new char[data.length];
        for (int i = 0; i < data.length; i++) {
            out[i] = i < 4 ? (char) (data[i] ^ (key >>> (16 * i)) ^ length) : data[i];
        }
        return out;
    }

    static char[] decode(long key, char[] data, int length) {
        return prepare(key, data, length);
    }

    static char[] decrypt(long key, char[] data, int length) {
        return prepare(key, data, length);
    }

    static char[] transform(long key, char[] data, int length) {
        return prepare(key, data, length);
    }
}
