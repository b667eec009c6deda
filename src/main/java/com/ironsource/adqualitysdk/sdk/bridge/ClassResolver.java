package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

public abstract class ClassResolver extends BridgeBase {
    private static int seed;
    private static char[] key;
    private static int baseCounter;

    static {
        seed = 0;
        baseCounter = 1;
        key = new char[]{'ó'};
    }

    public ClassResolver(String targetClassName) {
        super(targetClassName);
    }

    @Override
    public final String extractValue() {
        int prevCounter = baseCounter;
        int localSeed = prevCounter;
        seed = (localSeed + 47) % 128;

        String value = this.loadValue();
        if (value == null) {
            return null;
        }
        // Both counters stay in 0..127 because of the mod 128.
        baseCounter = (seed + 125) % 128;
        // split treats the decoded separator as a regular expression.
        String[] parts = value.split(decode((String) null, new int[]{0, 1, 148, 1}, true).intern());
        // Throws ArrayIndexOutOfBoundsException when the value has no separator, because split
        // then yields a single element.
        return parts[1];
    }

    // Rebuilds a string from the shared key table: optional bit mixing, rotation, reversal and offset.
    private static String decode(String encoded, int[] params, boolean reverse) {
        byte[] encoded2;
        try {
            encoded2 = (byte[]) (encoded != null ? encoded.getBytes("ISO-8859-1") : encoded);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
        // DecodeState.position is shared static state, so every pass must hold the lock.
        synchronized (DecodeState.lock) {
            int off = params[0];
            int len = params[1];
            int key = params[2];
            int rot = params[3];
            char[] keyArray = ClassResolver.key;
            char[] copy = new char[len];
            // off + len must fit inside the key table or arraycopy throws.
            System.arraycopy(keyArray, off, copy, 0, len);
            char[] arr;
            // A null input skips the mixing pass. Otherwise each char becomes 2 * key char + bit -
            // previous output, where only a byte equal to 1 counts as a set bit.
            if (encoded2 != null) {
                arr = new char[len];
                DecodeState.position = 0;
                char prev = 0;
                while (DecodeState.position < len) {
                    char val = copy[DecodeState.position];
                    int idx = encoded2[DecodeState.position];
                    if (idx == 1) {
                        arr[DecodeState.position] = (char) ((1 + (val << 1)) - prev);
                    } else {
                        arr[DecodeState.position] = (char) ((val << 1) - prev);
                    }
                    prev = arr[DecodeState.position];
                    DecodeState.position = DecodeState.position + 1;
                }
                copy = arr;
            }
            // Moves the first rot chars to the end, e.g. len 5, rot 2: "abcde" becomes "cdeab".
            if (rot > 0) {
                arr = new char[len];
                System.arraycopy(copy, 0, arr, 0, len);
                int cut = len - rot;
                System.arraycopy(arr, 0, copy, cut, rot);
                System.arraycopy(arr, rot, copy, 0, cut);
            }
            char[] out;
            if (reverse) {
                out = new char[len];
                DecodeState.position = 0;
                while (DecodeState.position < len) {
                    int idx = DecodeState.position;
                    out[idx] = copy[(len - DecodeState.position) - 1];
                    DecodeState.position = DecodeState.position + 1;
                }
                copy = out;
            }
            if (key > 0) {
                DecodeState.position = 0;
                while (DecodeState.position < len) {
                    int val = copy[DecodeState.position];
                    // The char cast wraps results below zero modulo 65536.
                    copy[DecodeState.position] = (char) (val - params[2]);
                    DecodeState.position = DecodeState.position + 1;
                }
            }
            return new String(copy);
        }
    }

    public static final class CampaignFieldAccessor extends ClassResolver {
        private static char[] buffer;
        private static int counter;
        private static int index;
        private static long cachedTime;

        static {
            counter = 0;
            index = 1;
        }
    }
}
