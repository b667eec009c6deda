/*
 * Implements the inequality operator of the expression tree. `matchStrings` negates
 * `String.equals` and `matchObjects` compares references with `!=`. `getName` gets its label from
 * `decrypt`, which runs the shared `DecryptState` routine seeded with `cipherSeed`. It then
 * unmasks everything after the first four chars using those chars. The static `flowState` and
 * `flowCounter` pair is advanced by each overridden method and shared by every instance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

// Equality check that holds when the compared values differ.
public final class NotEqualsExpression extends EqualityExpression {
    // Opaque counters updated on every call
    private static int flowState;
    private static int flowCounter = 1;
    private static long cipherSeed = -2378672792812483362L;

    public NotEqualsExpression(Expression left, Expression right, KeyIndexPair keyIndexPair) {
        super(left, right, keyIndexPair);
    }

    private static String decrypt(String text, int key) {
        char[] cipherText = text != null ? text.toCharArray() : null;
        // The lock guards the static `DecryptState.index` and `temp` fields used by the loop
        // below.
        synchronized (DecryptState.lock) {
            char[] decoded = DecryptState.decrypt(cipherSeed, cipherText, key);

            // The first four chars are the salt for the rest
            for (DecryptState.index = 4; DecryptState.index < decoded.length; ++DecryptState.index) {
                // Each char from position 4 on is XORed with salt char `index % 4` and with its
                // distance from the salt times `cipherSeed`, cut to 16 bits by the char cast;
                // position 5, for example, uses salt char 1 and factor 1.
                DecryptState.temp = DecryptState.index - 4;
                decoded[DecryptState.index] = (char) (decoded[DecryptState.index]
                        ^ decoded[DecryptState.index % 4]
                        ^ DecryptState.temp * cipherSeed);
            }

            // This drops the four salt chars, so the decrypted array must hold at least four chars
            // or the `String` constructor throws.
            return new String(decoded, 4, decoded.length - 4);
        }
    }

    @Override
    public final boolean matches(int comparison) {
        int state = flowCounter;
        flowState = (state + 7) % 128;
        if (comparison != 0) {
            state += 25;
            flowState = state % 128;
            return state % 2 == 0;
        }
        state += 53;
        flowState = state % 128;
        if (state % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final boolean matchStrings(String first, String second) {
        // `first` must be non-null, while a null `second` counts as different.
        if (!first.equals(second)) {
            flowState = (flowCounter + 35) % 128;
            return true;
        }
        int next = flowState + 9;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final boolean matchObjects(Object first, Object second) {
        int next = (flowCounter + 29) % 128;
        flowState = next;
        // Identity comparison means two equal but distinct objects still count as different here.
        if (first != second) {
            next += 17;
            flowCounter = next % 128;
            if (next % 2 == 0) {
                throw null;
            }
            return true;
        }
        next += 35;
        flowCounter = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final String getName() {
        flowState = (flowCounter + 71) % 128;
        String name = decrypt("\uc1a5\uc184\ubf68\u338b\ud18e\ub1f8", TextUtils.indexOf("", "")).intern();
        flowState = (flowCounter + 41) % 128;
        return name;
    }
}
