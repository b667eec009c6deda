/*
 * Implements fz for the imported MaioAds class. ﻐ builds a descriptor from two decoded strings, ﻛ
 * and ﾒ return decoded strings, ｋ returns MaioAds.class, and ﾇ wraps a decoded string in a
 * MaioAdapter. Every string is produced by the private ﻛ routine from the static table ﻛ. Each
 * public method updates the counters ｋ and ﾒ modulo 128. Three of those methods divide by zero
 * when the new sum is odd.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import jp.maio.sdk.android.MaioAds;

public final class gh_2 implements fz {
    private static int ｋ;
    private static int ﾒ = 1;
    private static char[] ﻛ = {};

    @Override
    public final AdInfo.Descriptor ﻐ() {
        AdInfo.Descriptor info = new AdInfo.Descriptor(ﻛ("", new int[]{}, false).intern(), ﻛ("", new int[]{}, true).intern());
        // With ﾒ at its initial 1, the sum is 104, so ｋ becomes 104 and the even value returns the
        // descriptor; an odd sum throws ArithmeticException.
        int next = ﾒ + 103;
        ｋ = next % 128;
        if (next % 2 != 0) {
            int trap = 0 / 0;
        }

        return info;
    }

    @Override
    public final String ﻛ() {
        int next = ｋ + 45;
        ﾒ = next % 128;
        // The same decode is made whichever parity the sum has.
        return (next % 2 == 0 ? ﻛ("", new int[]{}, false) : ﻛ("", new int[]{}, false)).intern();
    }

    @Override
    public final Class ｋ() {
        int current = ﾒ;
        // Both writes to ｋ derive from the one snapshot current, so the value left in ｋ is current
        // + 75. From ﾒ = 1 that is 76, which is even, so the class is returned.
        ｋ = (current + 119) % 128;
        Class<MaioAds> sdkClass = MaioAds.class;
        int next = current + 75;
        ｋ = next % 128;
        if (next % 2 != 0) {
            int trap = 30 / 0;
        }

        return sdkClass;
    }

    @Override
    public final BridgeBase ﾇ() {
        MaioAdapter bridge = new MaioAdapter(ﻛ("", new int[]{}, false).intern());
        int next = ﾒ + 67;
        ｋ = next % 128;
        // From ﾒ = 1, the sum is 68 and even, so the bridge is returned.
        if (next % 2 != 0) {
            int trap = 60 / 0;
        }

        return bridge;
    }

    @Override
    public final String ﾒ() {
        ﾒ = (ｋ + 9) % 128;
        String result = ﻛ("", new int[]{}, false).intern();
        // ﾒ ends as ｋ + 123 modulo 128. There is no parity check in this method.
        ﾒ = (ｋ + 123) % 128;
        return result;
    }

    /**
     * Takes count chars from the table ﻛ at offsets[0], then applies in turn a key pass, a
     * rotation by offsets[3], an optional reversal and a subtraction of offsets[2].
     */
    private static String ﻛ(String dec, int[] offsets, boolean reverse) {
        try {
            byte[] bytes = dec == null ? null : dec.getBytes("");
            // Holds the h_2.ﾇ lock because h_2.ﾒ, the loop index used below, is a static shared
            // with other decoders.
            synchronized (h_2.ﾇ) {
                int offset = offsets[0];
                int count = offsets[1];
                int modifier = offsets[2];
                int counter = offsets[3];
                char[] chars = new char[count];
                System.arraycopy(ﻛ, offset, chars, 0, count);
                // Apply the byte key
                if (bytes != null) {
                    char[] updated = new char[count];
                    h_2.ﾒ = 0;
                    char prev = 0;
                    while (h_2.ﾒ < count) {
                        // The key bit is added to the doubled char and the previous output is
                        // subtracted, so each output builds on all earlier ones.
                        if (bytes[h_2.ﾒ] == 1) updated[h_2.ﾒ] = (char)(((chars[h_2.ﾒ] << 1) + 1) - prev);
                        else updated[h_2.ﾒ] = (char)((chars[h_2.ﾒ] << 1) - prev);
                        prev = updated[h_2.ﾒ];
                        h_2.ﾒ++;
                    }
                    chars = updated;
                }
                // Rotate by counter
                if (counter > 0) {
                    char[] updated = new char[count];
                    System.arraycopy(chars, 0, updated, 0, count);
                    // pos is where the first counter chars land. With count 6 and counter 2, pos
                    // is 4, and "abcdef" becomes "cdefab".
                    int pos = count - counter;
                    System.arraycopy(updated, 0, chars, pos, counter);
                    System.arraycopy(updated, counter, chars, 0, pos);
                }
                if (reverse) {
                    char[] updated = new char[count];
                    h_2.ﾒ = 0;
                    while (h_2.ﾒ < count) {
                        // Reads from the back, so index 0 takes the last char.
                        updated[h_2.ﾒ] = chars[(count - h_2.ﾒ) - 1];
                        h_2.ﾒ++;
                    }
                    chars = updated;
                }
                // Modifiers
                if (modifier > 0) {
                    h_2.ﾒ = 0;
                    while (h_2.ﾒ < count) {
                        // Every char is lowered by offsets[2], wrapping around below zero.
                        chars[h_2.ﾒ] = (char)(chars[h_2.ﾒ] - offsets[2]);
                        h_2.ﾒ++;
                    }
                }

                return new String(chars);
            }
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    /**
     * Rethrows the original Throwable without wrapping, even a checked one.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
