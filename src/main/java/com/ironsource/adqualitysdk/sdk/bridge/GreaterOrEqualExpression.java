package com.ironsource.adqualitysdk.sdk.bridge;

import java.nio.charset.StandardCharsets;

// Comparison that holds when the compare result is zero or positive.
public final class GreaterOrEqualExpression extends ComparisonExpression {
    // Opaque counters updated on every call
    private static int flowCounter = 1;
    private static int charOffset = 96;
    private static int flowState;
    private static boolean useChars = true;
    private static boolean useBytes = true;
    private static char[] charTable = {'\u009e', '\u009d'};

    public GreaterOrEqualExpression(Expression left, Expression right, KeyIndexPair keyIndexPair) {
        super(left, right, keyIndexPair);
    }

    @Override
    public final boolean matches(int comparison) {
        int next = (flowCounter + 87) % 128;
        flowState = next;
        // The argument is a compare result, so zero or above means the left side is greater or
        // equal. Every other value ends in false.
        if (comparison >= 0) {
            return true;
        }
        next += 83;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final String getName() {
        flowState = (flowCounter + 97) % 128;
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        // The sign is -1, 0 or 1, so the key passed on is 125, 126 or 127. A positive CPU time
        // gives 127.
        int cpuTimeSign = elapsedCpuTime < 0L ? -1 : (elapsedCpuTime == 0L ? 0 : 1);
        String name = decode(null, null, cpuTimeSign + 126, "\u0082\u0081").intern();
        flowState = (flowCounter + 99) % 128;
        return name;
    }

    /**
     * Decodes text by looking up each input value, read back to front, in the char table.
     *
     * @param strProvider  Characters to decode (can be null when not needed)
     * @param intArray     Integer values to decode (can be null when not needed)
     * @param key          Key to decode with
     * @param strProvider2 Text whose ISO-8859-1 bytes are decoded (can be null when not needed)
     * @return Decoded String
     */
    private static String decode(String strProvider, int[] intArray, int key, String strProvider2) {
        char[] keyToDecode;

        // Setup input arrays
        byte[] bytes = strProvider2 != null ? strProvider2.getBytes(StandardCharsets.ISO_8859_1) : null;
        keyToDecode = strProvider != null ? strProvider.toCharArray() : null;

        // Lock the shared decoding state
        synchronized (DecodeState3.lock) {
            // Retrieve decode table and base data
            char[] table = charTable;
            int base = charOffset;

            // useBytes starts true, so with the default flags only this branch runs, and
            // strProvider2 must not be null. Java bytes are signed, so a char above 0x7F becomes a
            // negative byte before the key is added.
            if (useBytes) {
                DecodeState3.length = bytes.length;
                char[] resultChars = new char[DecodeState3.length];
                // Each reversed byte plus key must fall inside the two-entry table, or the lookup
                // throws. The loop index lives in shared DecodeState3 fields, which is why the
                // whole decode holds its lock.
                for (DecodeState3.index = 0; DecodeState3.index < DecodeState3.length; ++DecodeState3.index)
                    resultChars[DecodeState3.index] = (char)(table[bytes[DecodeState3.length - 1 - DecodeState3.index] + key] - base);

                return new String(resultChars);
            }
            // This branch and the int branch subtract the key instead of adding it. Each needs its
            // own input to be non-null.
            if (useChars) {
                DecodeState3.length = keyToDecode.length;
                char[] resultChars = new char[DecodeState3.length];
                for (DecodeState3.index = 0; DecodeState3.index < DecodeState3.length; ++DecodeState3.index)
                    resultChars[DecodeState3.index] = (char)(table[keyToDecode[DecodeState3.length - 1 - DecodeState3.index] - key] - base);

                return new String(resultChars);
            } else {
                DecodeState3.length = intArray.length;
                char[] resultChars = new char[DecodeState3.length];
                for (DecodeState3.index = 0; DecodeState3.index < DecodeState3.length; ++DecodeState3.index)
                    resultChars[DecodeState3.index] = (char)(table[intArray[DecodeState3.length - 1 - DecodeState3.index] - key] - base);

                return new String(resultChars);
            }
        }
    }
}
