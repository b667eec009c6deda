package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

// Comparison that holds when the compare result is negative.
public final class LessThanExpression extends ComparisonExpression {
    // Opaque counters updated on every call
    private static int flowState;
    private static int shiftOffset = 165;
    private static int flowCounter = 1;

    public LessThanExpression(Expression left, Expression right, KeyIndexPair keyIndexPair) {
        super(left, right, keyIndexPair);
    }

    @Override
    public final boolean matches(int comparison) {
        if (comparison < 0) {
            flowCounter = (flowState + 5) % 128;
            return true;
        }
        int next = flowCounter + 41;
        flowState = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return false;
    }

    @Override
    public final String getName() {
        // Update the state counter using modulo arithmetic
        flowCounter = (flowState + 17) % 128;

        float scrollFriction = ViewConfiguration.getScrollFriction();
        float secondScrollFriction = ViewConfiguration.getScrollFriction();

        // Signs of the friction values are used as length and rotation
        String name = shiftText(scrollFriction > 0.0F ? 1 : (scrollFriction == 0.0F ? 0 : -1), "\u0000",
                secondScrollFriction > 0.0F ? 1 : (secondScrollFriction == 0.0F ? 0 : -1), 225 - TextUtils.getTrimmedLength(""),
                false).intern();

        // Update the state again
        flowState = (flowCounter + 47) % 128;

        return name;
    }

    private static String shiftText(int length, String text, int rotation, int shiftBase, boolean shouldReverse) {
        char[] cipherText = text != null ? text.toCharArray() : null;
        synchronized (CharDecodeState.lock) {
            char[] decoded = new char[length]; // Output array
            CharDecodeState.position = 0;

            while (CharDecodeState.position < length) {
                CharDecodeState.value = cipherText[CharDecodeState.position];
                decoded[CharDecodeState.position] = (char) (CharDecodeState.value + shiftBase);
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

}
