/*
 * Implements fz for the imported AdSettings class. ﻐ builds a descriptor from two decoded strings,
 * ﻛ and ﾒ return decoded strings, ｋ returns AdSettings.class, and ﾇ wraps a decoded string in a bl
 * bridge. Every string comes from the private static ﻛ routine, which rebuilds text from the
 * static char table ﾇ. Each public method also steps the static counters ﻛ and ﾒ modulo 128. Most
 * of them throw when the new value has one parity, so the counters carry state across calls and
 * instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.facebook.ads.AdSettings;

public final class ft implements fz {
    private static int ﻛ = 1;
    private static int ﾒ;
    private static char[] ﾇ = {};

    @Override
    public final AdInfo.Descriptor ﻐ() {
        AdInfo.Descriptor info = new AdInfo.Descriptor(ﻛ("", new int[]{}, true).intern(), ﻛ("", new int[]{}, true).intern());
        // Starting from ﻛ = 1, the sum is 26, so ﾒ becomes 26 and the even value lets the
        // descriptor be returned; an odd sum reaches throw null, which raises a
        // NullPointerException.
        int next = ﻛ + 25;
        ﾒ = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return info;
    }

    @Override
    public final String ﻛ() {
        int next = ﾒ + 99;
        ﻛ = next % 128;
        // Both branches make the same call, so the parity changes only which expression runs, not
        // the result.
        String result = (next % 2 == 0 ? ﻛ("", new int[]{}, false) : ﻛ("", new int[]{}, false)).intern();
        int after = ﻛ + 23;
        ﾒ = after % 128;
        if (after % 2 != 0) {
            throw null;
        }

        return result;
    }

    @Override
    public final Class ｋ() {
        int next = ﾒ + 67;
        ﻛ = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        return AdSettings.class;
    }

    @Override
    public final BridgeBase ﾇ() {
        bl bridge = new bl(ﻛ("", new int[]{}, false).intern());
        int next = ﾒ + 93;
        ﻛ = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        return bridge;
    }

    @Override
    public final String ﾒ() {
        int next = ﻛ + 81;
        ﾒ = next % 128;
        // An odd sum decodes the slice as stored; an even sum decodes the same slice reversed.
        return (next % 2 != 0 ? ﻛ("", new int[]{}, false) : ﻛ("", new int[]{}, true)).intern();
    }

    /**
     * Rebuilds a string from a slice of ﾇ described by offsets as start, length, amount to
     * subtract and rotation. The steps run in a fixed order: key pass, rotation, reversal, then
     * subtraction.
     */
    private static String ﻛ(String dec, int[] offsets, boolean reverse) {
        try {
            byte[] liveKey = dec == null ? null : dec.getBytes("");
            // Locks on h_2.ﾇ because the loop index h_2.ﾒ is a shared static, so two decodes
            // running at once would overwrite each other's index.
            synchronized (h_2.ﾇ) {
                int offset = offsets[0];
                int count = offsets[1];
                int modifier = offsets[2];
                int counter = offsets[3];

                char[] src = ﾇ;
                char[] chars = new char[count];
                System.arraycopy(src, offset, chars, 0, count);
                // Apply the byte key
                if (liveKey != null) {
                    char[] out = new char[count];
                    h_2.ﾒ = 0;
                    char prev = 0;
                    while (h_2.ﾒ < count) {
                        // Each output char is twice the source char plus the key bit, minus the
                        // previous output char, so each result depends on every char before it.
                        if (liveKey[h_2.ﾒ] == 1) out[h_2.ﾒ] = (char)(((chars[h_2.ﾒ] << 1) + 1) - prev);
                        else out[h_2.ﾒ] = (char)((chars[h_2.ﾒ] << 1) - prev);
                        prev = out[h_2.ﾒ];
                        h_2.ﾒ++;
                    }
                    chars = out;
                }
                // Rotate by counter
                if (counter > 0) {
                    char[] out = new char[count];
                    System.arraycopy(chars, 0, out, 0, count);
                    // Rotates left: with count 5 and counter 2, "abcde" becomes "cdeab". A counter
                    // larger than count gives a negative length and makes arraycopy throw.
                    System.arraycopy(out, 0, chars, count - counter, counter);
                    System.arraycopy(out, counter, chars, 0, count - counter);
                }
                if (reverse) {
                    char[] out = new char[count];
                    h_2.ﾒ = 0;
                    while (h_2.ﾒ < count) {
                        out[h_2.ﾒ] = chars[(count - h_2.ﾒ) - 1];
                        h_2.ﾒ++;
                    }
                    chars = out;
                }
                // Modifiers
                if (modifier > 0) {
                    h_2.ﾒ = 0;
                    while (h_2.ﾒ < count) {
                        // Subtracts offsets[2] from every char; values below zero wrap around in
                        // the char cast.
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
     * Throws the caught Throwable unchanged; the generic cast lets checked exceptions escape
     * without being declared or wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
