/*
 * Implements fz for the imported InneractiveAdManager class. ﻐ pairs two decoded strings into a
 * descriptor, ﻛ and ﾒ return decoded strings, ｋ returns the class, and ﾇ wraps a decoded string in
 * a bn bridge. All text comes from the private ﻛ routine reading the static char table ﾇ. The
 * counters ﻐ and ｋ are stepped modulo 128 by every public method, and two of those methods fail on
 * one parity.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import com.fyber.inneractive.sdk.external.InneractiveAdManager;

public final class gd_2 implements fz {
    private static int ﻐ = 1;
    private static int ｋ;
    private static char[] ﾇ = {};

    @Override
    public final AdInfo.Descriptor ﻐ() {
        AdInfo.Descriptor info = new AdInfo.Descriptor(ﻛ("", new int[]{}, false).intern(), ﻛ("", new int[]{}, true).intern());
        // Starting from ｋ = 0, the sum is 103, so ﻐ becomes 103 and the odd value returns the
        // descriptor; an even sum throws.
        int next = ｋ + 103;
        ﻐ = next % 128;
        if (next % 2 == 0) {
            throw null;
        }

        return info;
    }

    @Override
    public final String ﻛ() {
        // Steps ｋ from ﻐ before decoding and ﻐ from ｋ after. There is no parity check, so only the
        // decode itself can fail here.
        ｋ = (ﻐ + 49) % 128;
        String result = ﻛ("", new int[]{}, true).intern();
        ﻐ = (ｋ + 115) % 128;
        return result;
    }

    @Override
    public final Class ｋ() {
        int current = ｋ = (ﻐ + 1) % 128;
        Class<InneractiveAdManager> sdkClass = InneractiveAdManager.class;
        int next = current + 125;
        ﻐ = next % 128;
        if (next % 2 == 0) {
            // The literal division by zero throws ArithmeticException on an even sum. From ﻐ = 1,
            // ｋ becomes 2 and the sum is 127, which is odd, so the class is returned.
            int trap = 53 / 0;
        }

        return sdkClass;
    }

    @Override
    public final BridgeBase ﾇ() {
        bn bridge = new bn(ﻛ("", new int[]{}, true).intern());
        ﻐ = (ｋ + 79) % 128;
        return bridge;
    }

    @Override
    public final String ﾒ() {
        int next = ﻐ + 1;
        ｋ = next % 128;
        // Both branches are the same call; the result does not depend on the parity.
        String result = (next % 2 != 0 ? ﻛ("", new int[]{}, false) : ﻛ("", new int[]{}, false)).intern();
        ｋ = (ﻐ + 77) % 128;
        return result;
    }

    /**
     * Decodes count chars from ﾇ starting at offsets[0] through a key pass, a left rotation by
     * offsets[3], an optional reversal and a subtraction of offsets[2].
     */
    private static String ﻛ(String dec, int[] offsets, boolean reverse) {
        try {
            byte[] bytes = dec == null ? null : dec.getBytes("");
            // The shared static index h_2.ﾒ drives every loop below, so the lock on h_2.ﾇ keeps
            // concurrent decodes from sharing it.
            synchronized (h_2.ﾇ) {
                int offset = offsets[0];
                int count = offsets[1];
                int modifier = offsets[2];
                int counter = offsets[3];
                char[] chars = new char[count];
                System.arraycopy(ﾇ, offset, chars, 0, count);
                // Apply the byte key
                if (bytes != null) {
                    char[] updated = new char[count];
                    h_2.ﾒ = 0;
                    char prev = 0;
                    while (h_2.ﾒ < count) {
                        // A running difference: the doubled source char plus the key bit, minus
                        // the char produced just before.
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
                    // The first counter chars move to the end: count 4 and counter 1 turn "wxyz"
                    // into "xyzw".
                    System.arraycopy(updated, 0, chars, count - counter, counter);
                    System.arraycopy(updated, counter, chars, 0, count - counter);
                }
                if (reverse) {
                    char[] updated = new char[count];
                    h_2.ﾒ = 0;
                    while (h_2.ﾒ < count) {
                        // Mirrors the array, so "abc" becomes "cba".
                        updated[h_2.ﾒ] = chars[(count - h_2.ﾒ) - 1];
                        h_2.ﾒ++;
                    }
                    chars = updated;
                }
                // Modifiers
                if (modifier > 0) {
                    h_2.ﾒ = 0;
                    while (h_2.ﾒ < count) {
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
     * Rethrows any Throwable as is; the unchecked cast keeps checked exceptions from being
     * wrapped.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
        throw (T)throwable;
    }
}
