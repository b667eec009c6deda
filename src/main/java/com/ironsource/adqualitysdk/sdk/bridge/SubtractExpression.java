/*
 * Implements subtraction for the expression tree. `calculate` chooses the result type from the
 * operands: a `Double` on either side gives a double, otherwise a `Long` on either side gives a
 * long, and anything else gives an int. `getName` produces the operator's label through `mix`, a
 * keyed routine run under `CharCipher.lock`. It evolves two four-char key arrays for every output
 * char and XORs in the three static masks. Both overridden methods advance the static
 * `flowCounter` and `flowState`.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;

// Arithmetic operation that subtracts the right operand from the left one.
public final class SubtractExpression extends ArithmeticExpression {
    private static int intMask;
    /**
     * `longMask`, `intMask` and `charMask` are XORed together into every output char of `mix`, and
     * only the low 16 bits of that combination survive the char cast.
     */
    private static long longMask = -2564117843725609392L;
    private static char charMask;
    // Opaque counters updated on every call
    private static int flowCounter = 1;
    private static int flowState;

    public SubtractExpression(Expression left, Expression right, KeyIndexPair keyIndexPair) {
        super(left, right, keyIndexPair);
    }

    @Override
    public final String getName() {
        int next = flowState + 77;
        flowCounter = next % 128;
        // Both branches pass `mix` the same text and keys; they differ only in how the first key
        // char and the shift are built from `View.resolveSize` and `TextUtils.lastIndexOf`.
        String name = (next % 2 == 0
                ? mix((char) (View.resolveSize(1, 1) * 14379), "\u0b42",
                -464503990 << TextUtils.lastIndexOf("", '*', 0), "\u4b0e\u503b\ub9e4\u0611", "\u9650\u0a7e\u6c68\udc6a")
                : mix((char) (View.resolveSize(0, 0) + 4537), "\u0b42", -464503990 - TextUtils.lastIndexOf("", '0', 0),
                "\u4b0e\u503b\ub9e4\u0611", "\u9650\u0a7e\u6c68\udc6a")).intern();
        flowState = (flowCounter + 11) % 128;
        return name;
    }

    @Override
    public final Number calculate(Number left, Number right) {
        int state = flowCounter;
        flowState = (state + 1) % 128;
        // A `Double` on either side forces double subtraction, so Long 5 minus Double 2.5 gives
        // 2.5.
        if (!(left instanceof Double)) {
            int next = state + 91;
            flowState = next % 128;
            if (next % 2 != 0) {
                boolean rightIsDouble = right instanceof Double;
                int divisionTrap = 69 / 0;
                if (rightIsDouble) {
                    return left.doubleValue() - right.doubleValue();
                }
            } else if (right instanceof Double) {
                return left.doubleValue() - right.doubleValue();
            }
            // With no `Double`, a `Long` on either side gives a long result; Integer 3 minus Long
            // 5 reaches `longValue` and yields -2L.
            if (!(left instanceof Long)) {
                state += 45;
                flowState = state % 128;
                if (state % 2 != 0) {
                    boolean rightIsLong = right instanceof Long;
                    throw null;
                }
                if (!(right instanceof Long)) {
                    // Other `Number` types go through `intValue`, so Integer 7 minus Short 2 gives
                    // Integer 5.
                    return left.intValue() - right.intValue();
                }
            }
            return left.longValue() - right.longValue();
        }
        return left.doubleValue() - right.doubleValue();
    }

    private static String mix(char firstKeyValue, String textToEncode, int shift, String key1, String key2) {
        // Convert inputs to char arrays
        char[] key2Chars = key2 != null ? key2.toCharArray() : null;
        // `key1` and `key2` must be non-null and at least four chars long, since the loop reads
        // slots 0 to 3 of both, and the text must be non-null.
        char[] key1Chars = key1 != null ? key1.toCharArray() : null;
        char[] cipherChars = textToEncode != null ? textToEncode.toCharArray() : null; // Ciphertext

        synchronized (CharCipher.lock) {
            // Clone initial key arrays
            char[] keyA = key1Chars.clone();
            char[] keyB = key2Chars.clone();

            // Apply first key value to keyA[0]
            keyA[0] = (char) (firstKeyValue ^ keyA[0]);

            // Shift keyB's third position
            keyB[2] = (char) (keyB[2] + shift);

            int length = cipherChars.length;
            char[] result = new char[length];

            CharCipher.index = 0;
            while (CharCipher.index < length) {
                int index = CharCipher.index;
                int nextSlot = (index + 2) % 4;
                int lastSlot = (index + 3) % 4;
                // For char `i`, `current` is `(keyA[i % 4] * 32718 + keyB[(i + 2) % 4]) % 65535`;
                // for example, `keyA` 2 and `keyB` 10 give 65446. The quotient of `keyA[(i + 3) %
                // 4] * 32718` plus the same carry then replaces `keyB` at that slot, and `current`
                // replaces `keyA` there, so each char changes the state used for later chars.
                int product = keyA[index % 4] * 32718;
                char carry = keyB[nextSlot];
                char current = (char) ((product + carry) % 65535);
                CharCipher.last = current;
                keyB[lastSlot] = (char) ((keyA[lastSlot] * 32718 + carry) / 65535);
                keyA[lastSlot] = current;
                int outIndex = CharCipher.index;
                // The output char is `current` XORed with the input char and the three masks; the
                // expression is evaluated as a long and the char cast keeps its low 16 bits.
                result[outIndex] = (char) (current ^ cipherChars[outIndex] ^ longMask ^ intMask ^ charMask);
                CharCipher.index = outIndex + 1;
            }

            return new String(result);
        }
    }

}
