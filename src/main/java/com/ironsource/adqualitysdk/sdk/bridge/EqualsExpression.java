/*
 * Implements the equality operator of the expression tree. `matches` treats a comparison of zero
 * as a match, `matchStrings` uses `String.equals` and `matchObjects` uses reference identity.
 * `getName` builds the operator's label by running one two-int block through `decodeBlocks`. That
 * routine does sixteen key-mixing rounds over the shared `BlockCipher` fields while holding
 * `BlockCipher.lock`. Each overridden method also advances the static `flowCounter` and
 * `flowState` pair, which every instance and thread shares without a lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;

// Equality check that holds when the compared values are equal.
public final class EqualsExpression extends EqualityExpression {
    // Opaque counters updated on every call
    private static int flowCounter = 1;
    private static int flowState;
    /**
     * There are eighteen key words: `key[0]` to `key[15]` are XORed into the left half one per
     * round, and `key[16]` and `key[17]` whiten the halves after the rounds. `decodeBlocks` only
     * ever hands a clone of this array to `BlockCipher.expandKey`.
     */
    private static int[] cipherKey = {
            -523803567, -1673630669, -1851655672,  -321633179,   374443346,  -516656320,
            1933057147, -1650529383,   227559947, -1252889352,  1873083360, -1763160610,
            1709434710,   342528419,  -816692528,  1923804150,  1150142036,  -140247246
    };

    public EqualsExpression(Expression left, Expression right, KeyIndexPair keyIndexPair) {
        super(left, right, keyIndexPair);
    }

    @Override
    public final boolean matches(int comparison) {
        // A comparison value of zero is the case that returns true.
        int state = flowState;
        int next = state + 111;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            int divisionTrap = 15 / 0;
            if (comparison == 0) {
                return true;
            }
        } else if (comparison == 0) {
            return true;
        }
        state += 69;
        flowCounter = state % 128;
        if (state % 2 == 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final boolean matchStrings(String first, String second) {
        // `first` must be non-null because `equals` is called on it, while a null `second` simply
        // compares unequal.
        flowState = (flowCounter + 105) % 128;
        boolean equals = first.equals(second);
        int next = flowState + 101;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return equals;
    }

    @Override
    public final boolean matchObjects(Object first, Object second) {
        int state = flowCounter;
        int next = state + 119;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        // This compares references, not values, so two distinct but equal objects do not match
        // here; `matchStrings` handles value equality for strings.
        if (first == second) {
            state += 115;
            flowState = state % 128;
            return true;
        }
        return false;
    }

    @Override
    public final String getName() {
        flowCounter = (flowState + 79) % 128;
        int[] data = new int[]{-1482266138, -603903848};
        // `AudioTrack.getMinVolume()` reports the platform minimum gain of 0.0, so the sign is 0
        // and `2 - sign` keeps both chars of the one decoded block.
        float minVolume = AudioTrack.getMinVolume();
        int volumeSign = minVolume > 0.0F ? 1 : (minVolume == 0.0F ? 0 : -1);
        String name = decodeBlocks(data, 2 - volumeSign).intern();
        int next = flowCounter + 13;
        flowState = next % 128;
        if (next % 2 != 0) {
            int divisionTrap = 4 / 0;
        }

        return name;
    }

    /**
     * Block cipher decoder.
     *
     * <p>Each pair of ints is split into 16-bit chunks, run through 16 rounds of the
     * {@code BlockCipher} mix with the key and written back as four chars.
     *
     * @param data The data to decode (as an integer array).
     * @param size The number of valid characters in the output.
     * @return The decoded string.
     */
    private static String decodeBlocks(int[] data, int size) {
        // `index`, `left` and `right` are static fields of `BlockCipher`, so the lock is held for
        // the whole decode, keeping concurrent callers from overwriting each other's block state.
        synchronized (BlockCipher.lock) {
            char[] chunk = new char[4];
            // Each int yields two chars, so the output is twice `data.length`; `data.length` must
            // be even because every step reads `data[i]` and `data[i + 1]`.
            char[] output = new char[data.length << 1];
            int[] key = cipherKey.clone();

            BlockCipher.index = 0;
            while (BlockCipher.index < data.length) {
                int blockIndex = BlockCipher.index;
                chunk[0] = (char) (data[blockIndex] >> 16);
                chunk[1] = (char) (data[blockIndex] & 0xFFFF);
                chunk[2] = (char) (data[blockIndex + 1] >> 16);
                chunk[3] = (char) (data[blockIndex + 1] & 0xFFFF);
                // Splitting into chars and rejoining rebuilds the original 32-bit value; for
                // example, 0x00010002 gives chars 1 and 2 and `left` 0x00010002 again.
                BlockCipher.left = (chunk[0] << 16) + chunk[1];
                BlockCipher.right = (chunk[2] << 16) + chunk[3];
                // `expandKey` is called on the same working copy before the rounds and again after
                // each block, so whatever it does carries into the next block.
                BlockCipher.expandKey(key);

                int i = 0;
                // In each round the left half takes `key[i]`, its mixed value is XORed into the
                // right half, and then the halves swap, so `key[0]` to `key[15]` are used once
                // each in order.
                while (i < 16) {
                    BlockCipher.left ^= key[i];
                    int mixed = BlockCipher.mix(BlockCipher.left) ^ BlockCipher.right;
                    BlockCipher.right = BlockCipher.left;
                    BlockCipher.left = mixed;
                    ++i;
                }

                // Undo the last swap, then whiten with the final key words
                int swapped = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = swapped;
                BlockCipher.right = key[16] ^ BlockCipher.right;
                BlockCipher.left = key[17] ^ BlockCipher.left;

                chunk[0] = (char) (BlockCipher.left >>> 16);
                chunk[1] = (char) BlockCipher.left;
                chunk[2] = (char) (BlockCipher.right >>> 16);
                chunk[3] = (char) BlockCipher.right;

                BlockCipher.expandKey(key);

                int baseIndex = BlockCipher.index;
                // The block at data index `i` fills `output[2i]` to `output[2i + 3]`; with `index`
                // stepping by 2, block 0 writes 0 to 3 and block 2 writes 4 to 7.
                output[baseIndex << 1] = chunk[0];
                output[(baseIndex << 1) + 1] = chunk[1];
                output[(baseIndex << 1) + 2] = chunk[2];
                output[(baseIndex << 1) + 3] = chunk[3];

                BlockCipher.index = baseIndex + 2;
            }

            // `size` must lie between 0 and `output.length`, or the `String` constructor throws
            // `IndexOutOfBoundsException`.
            return new String(output, 0, size);
        }
    }

}
