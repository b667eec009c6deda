/*
 * Wraps one object produced by expression evaluation, together with three boolean markers that are
 * set through chainable methods returning this. asBoolean applies truthiness rules: false, zero
 * numbers and empty strings count as false. asNumber returns Integer, Long or Double values
 * unchanged and null for anything else. toString puts decoded text around String values and prints
 * other values directly. The static step and counter fields are rewritten by most calls, and some
 * markers depend on them.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.text.TextUtils;

public final class DataValue {
    /**
     * Seeds DecryptState.decode and is also mixed into every decoded character after the four-char
     * header.
     */
    private static long cipherKey = -7304991187691434L;
    // Control-flow counters; their parity decides the obfuscated branches below.
    private static int step = 1;
    private static int counter;

    private Object value;
    /**
     * marked is set only by markTrue, flagged only by setFlag, and enabled only by withOddFlag.
     */
    private boolean marked;
    private boolean flagged;
    private boolean enabled;

    public DataValue(final Object object) {
        value = object;
    }

    @Override
    public final String toString() {
        step = (counter + 119) % 128;
        if (!(value instanceof String)) {
            // Non-strings are printed through string concatenation, so a null value prints as
            // "null".
            return value + "";
        }
        // Only String values get decoded text placed before and after them.
        StringBuilder sb = new StringBuilder(
                decrypt("", TextUtils.getCapsMode("", 0, 0) + 0).intern());

        sb.append(value);
        String str = sb.append(decrypt("", Process.getGidForName("") + 1)).toString();
        int next = counter + 39;
        step = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return str;
    }

    public final DataValue markTrue() {
        int next = counter + 55;
        marked = true;
        step = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return this;
    }

    public final DataValue withOddFlag() {
        step = (counter + 81) % 128;
        // enabled takes the parity of the freshly updated step: counter 0 gives step 81, which is
        // odd, so it is true; counter 1 gives step 82, so it is false.
        enabled = step % 2 != 0;
        return this;
    }

    public final boolean isMarked() {
        step = (counter + 111) % 128;
        boolean z = marked;
        counter = (step + 123) % 128;
        return z;
    }

    public final boolean asBoolean() {
        int start = counter;
        int next = start + 1;
        int current = next % 128;
        step = current;
        if (next % 2 == 0) {
            throw null;
        }
        Object obj = value;
        if (obj == null) {
            current += 93;
            counter = current % 128;
            return current % 2 != 0;
        } else if (obj instanceof Boolean) {
            // Booleans are returned as they are.
            boolean booleanValue = ((Boolean) obj).booleanValue();
            return booleanValue;
        } else {
            boolean z = true;
            // Integer, Long and Double count as false only when exactly zero; Double -0.0 equals
            // 0.0 and so is false, while NaN is true.
            if (obj instanceof Integer) {
                if (((Integer) obj).intValue() != 0) {
                    return true;
                }
                step = (counter + 119) % 128;
                return false;
            } else if (obj instanceof Long) {
                if (((Long) obj).longValue() == 0) {
                    z = false;
                }
                return z;
            } else if (obj instanceof Double) {
                step = (start + 13) % 128;
                if (((Double) obj).doubleValue() == 0.0d) {
                    step = (counter + 81) % 128;
                    z = false;
                }
                return z;
            } else if (obj instanceof String) {
                // TextUtils.isEmpty makes only the empty string false, so "false" or "0" as a
                // string is true.
                return !TextUtils.isEmpty((String) obj);
            } else {
                current += 31;
                counter = current % 128;
                if (current % 2 == 0) {
                    return true;
                }
                throw null;
            }
        }
    }

    public final Number asNumber() {
        Object obj = value;
        // Only Integer, Long and Double come back; null, a String such as "5", or a Float all give
        // null, so callers must check for null.
        if (!(obj instanceof Integer)) {
            if (obj instanceof Long) {
                counter = (step + 51) % 128;
                return (Long) obj;
            }
            if (obj instanceof Double) {
                return (Double) obj;
            }
            return null;
        }
        int start = counter;
        step = (start + 19) % 128;
        Integer num = (Integer) obj;
        step = (start + 13) % 128;
        return num;
    }

    public final boolean isEnabled() {
        counter = (step + 113) % 128;
        boolean z = enabled;
        step = (counter + 123) % 128;
        return z;
    }

    public final DataValue setFlag(boolean z) {
        int start = step;
        int next = start + 113;
        counter = next % 128;
        if (next % 2 != 0) {
            flagged = z;
            throw null;
        }
        flagged = z;
        start += 67;
        counter = start % 128;
        if (start % 2 != 0) {
            throw null;
        }
        return this;
    }

    public final boolean isFlagged() {
        int next = step + 111;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return flagged;
    }

    public final Object getValue() {
        step = (counter + 43) % 128;
        Object obj = value;
        int next = step + 87;
        counter = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return obj;
    }

    // Decodes an obfuscated string constant.
    private static String decrypt(final String encoded, final int seed) {
        final char[] chars = encoded != null ? encoded.toCharArray() : null;
        // The lock guards DecryptState.cursor and index, which are static and shared with every
        // other decoder that uses them.
        synchronized (DecryptState.lock) {
            final char[] decoded = DecryptState.decode(cipherKey, chars, seed);
            // The first four decoded chars act as a rolling key: each later char is xored with
            // decoded[cursor % 4] and with the low 16 bits of (cursor - 4) * cipherKey, and the
            // header is then dropped.
            DecryptState.cursor = 4;
            while (DecryptState.cursor < decoded.length) {
                DecryptState.index = DecryptState.cursor - 4;
                decoded[DecryptState.cursor] = (char) (decoded[DecryptState.cursor] ^ decoded[DecryptState.cursor % 4] ^ DecryptState.index * cipherKey);
                ++DecryptState.cursor;
            }
            return new String(decoded, 4, decoded.length - 4);
        }
    }
}
