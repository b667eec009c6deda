package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

// Comparison that holds when the compare result is zero or negative.
public final class LessOrEqualExpression extends ComparisonExpression {
    // Opaque counters updated on every call
    private static int flowCounter = 1;
    private static int shiftOffset = 113;
    private static int flowState;

    public LessOrEqualExpression(Expression left, Expression right, KeyIndexPair keyIndexPair) {
        super(left, right, keyIndexPair);
    }

    @Override
    public final boolean matches(int comparison) {
        if (comparison <= 0) {
            flowCounter = (flowState + 97) % 128;
            return true;
        }
        int next = flowCounter + 53;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return false;
    }

    private static String shiftText(int length, String text, int rotation, int initialShift, boolean shouldReverse) {
        char[] cipherText = text != null ? text.toCharArray() : null;
        synchronized (CharDecodeState.lock) {
            char[] decoded = new char[length]; // Output array
            CharDecodeState.position = 0;

            while (CharDecodeState.position < length) {
                CharDecodeState.value = cipherText[CharDecodeState.position];
                decoded[CharDecodeState.position] = (char) (CharDecodeState.value + initialShift);
                decoded[CharDecodeState.position] -= shiftOffset;
                CharDecodeState.position++;
            }

            if (rotation > 0) {
                CharDecodeState.offset = rotation;
                char[] temp = new char[length];
                System.arraycopy(decoded, 0, temp, 0, length);
                System.arraycopy(temp, 0, decoded, length - CharDecodeState.offset, CharDecodeState.offset);
                System.arraycopy(temp, CharDecodeState.offset, decoded, 0, length - CharDecodeState.offset);
            }

            if (shouldReverse) {
                char[] reversed = new char[length];
                CharDecodeState.position = 0;
                while (CharDecodeState.position < length) {
                    reversed[CharDecodeState.position] = decoded[length - CharDecodeState.position - 1];
                    ++CharDecodeState.position;
                }
                decoded = reversed;
            }

            return new String(decoded);
        }
    }

    @Override
    public final String getName() {
        flowCounter = (flowState + 43) % 128;
        int tidShift = android.os.Process.myTid() >> 22;
        String name = shiftText(2 - tidShift, "\u0001\u0000", (ViewConfiguration.getMaximumFlingVelocity() >> 16) + 1, 172 - TextUtils.lastIndexOf("", '0'), false).intern();
        flowState = (flowCounter + 107) % 128;
        return name;
    }
}
