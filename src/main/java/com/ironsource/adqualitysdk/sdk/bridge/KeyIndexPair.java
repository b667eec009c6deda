/*
 * Pairs a name with an int index and prints them as name, separator and index. Pairs are made only
 * through create, which returns null unless Environment4 reports it is ready. The separator text
 * comes from decode, a substitution over character pairs. That substitution uses the static
 * separators table and the separator width, and works under PairCipherState.LOCK. Static cursor
 * and position counters step modulo 128 on each call.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;

public final class KeyIndexPair {
    private String name;
    private int index;

    /**
     * Private, so every instance comes from create and its readiness check.
     */
    private KeyIndexPair(final String name, final int index) {
        this.name = name;
        this.index = index;
    }

    @Override
    public final String toString() {
        // Concatenates name, a one-character string from decode and index; both decode arguments
        // come from platform calls.
        String result = this.name + decode(TextUtils.indexOf("", "") + 1, "",
                (byte) (Drawable.resolveOpacity(0, 0) + 110)).intern() + this.index;
        int step = position + 61;
        cursor = step % 128;
        if (step % 2 == 0) {
            int fault = 27 / 0;
        }
        return result;
    }

    /**
     * Returns null when Environment4.get().isReady() is false, so callers must check the result
     * before using it.
     */
    public static KeyIndexPair create(final String name, final int index) {
        cursor = (position + 93) % 128;
        if (Environment4.get().isReady()) {
            KeyIndexPair pair = new KeyIndexPair(name, index);
            cursor = (position + 85) % 128;
            return pair;
        }
        int step = position + 89;
        cursor = step % 128;
        if (step % 2 == 0) {
            int fault = 55 / 0;
        }
        return null;
    }

    public final int getIndex() {
        int step = cursor + 69;
        position = step % 128;
        int result;
        if (step % 2 != 0) {
            result = this.index;
            int fault = 90 / 0;
        } else {
            result = this.index;
        }
        return result;
    }

    /**
     * Substitution table that decode indexes by row * width + column; it holds a single entry.
     */
    private static char[] separators;
    // Rolling counters updated on every call
    private static int cursor;
    /**
     * Width that decode uses as the divisor for rows and columns; at 1, every character falls in
     * column 0.
     */
    private static char separator;
    private static int position;

    static {
        KeyIndexPair.cursor = 1;
        KeyIndexPair.separators = new char[] { ':' };
        KeyIndexPair.separator = (char)1;
    }

    // Decodes an obfuscated string constant by substituting character pairs through the table
    private static String decode(int length, final String encoded, final byte shift) {
        // encoded must hold at least length characters, because both the pair loop and the
        // odd-length step read source directly.
        char[] source = encoded != null ? encoded.toCharArray() : null;
        String result;
        // PairCipherState's fields are static and shared, so the transform runs under
        // PairCipherState.LOCK.
        synchronized (PairCipherState.LOCK) {
            char[] table = separators;
            char width = separator;
            char[] output = new char[length];
            // An odd length takes its last character out of the pair loop: length 3 shifts
            // source[2] down by shift into output[2], and positions 0 and 1 form the one pair.
            if (length % 2 != 0) {
                length--;
                output[length] = (char) (source[length] - shift);
            }
            if (length > 1) {
                PairCipherState.position = 0;
                while (PairCipherState.position < length) {
                    PairCipherState.first = source[PairCipherState.position];
                    PairCipherState.second = source[PairCipherState.position + 1];
                    // Two identical members are not looked up in the table; each is only shifted
                    // down by shift.
                    if (PairCipherState.first == PairCipherState.second) {
                        output[PairCipherState.position] = (char) (PairCipherState.first - shift);
                        output[PairCipherState.position + 1] = (char) (PairCipherState.second - shift);
                    } else {
                        // Row is the quotient and column the remainder by width, so with width 1 a
                        // character of value 7 lands at row 7, column 0.
                        PairCipherState.firstRow = PairCipherState.first / width;
                        PairCipherState.firstColumn = PairCipherState.first % width;
                        PairCipherState.secondRow = PairCipherState.second / width;
                        PairCipherState.secondColumn = PairCipherState.second % width;
                        // Members in one column both get their rows recomputed by wrapIndex with
                        // step 1 and bound width; with width 1 every unequal pair takes this
                        // branch and reads table[row].
                        if (PairCipherState.firstColumn == PairCipherState.secondColumn) {
                            PairCipherState.firstRow = androidx.media3.extractor.text.webvtt.VttUtilKt.wrapIndex(PairCipherState.firstRow, width, 1, width);
                            PairCipherState.secondRow = androidx.media3.extractor.text.webvtt.VttUtilKt.wrapIndex(PairCipherState.secondRow, width, 1, width);
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                            int at = PairCipherState.position;
                            output[at] = table[firstIndex];
                            output[at + 1] = table[secondIndex];
                        } else if (PairCipherState.firstRow == PairCipherState.secondRow) {
                            PairCipherState.firstColumn = androidx.media3.extractor.text.webvtt.VttUtilKt.wrapIndex(PairCipherState.firstColumn, width, 1, width);
                            PairCipherState.secondColumn = androidx.media3.extractor.text.webvtt.VttUtilKt.wrapIndex(PairCipherState.secondColumn, width, 1, width);
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.firstColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.secondColumn;
                            int at = PairCipherState.position;
                            output[at] = table[firstIndex];
                            output[at + 1] = table[secondIndex];
                        } else {
                            int firstIndex = PairCipherState.firstRow * width + PairCipherState.secondColumn;
                            int secondIndex = PairCipherState.secondRow * width + PairCipherState.firstColumn;
                            int at = PairCipherState.position;
                            output[at] = table[firstIndex];
                            output[at + 1] = table[secondIndex];
                        }
                    }
                    // Advancing by two keeps position even, so position + 1 stays inside the even
                    // length.
                    PairCipherState.position += 2;
                }
            }
            result = new String(output);
        }
        return result;
    }
}
