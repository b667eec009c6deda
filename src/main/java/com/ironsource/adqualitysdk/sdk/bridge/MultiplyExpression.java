package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.text.TextUtils;
import android.view.View;

// Arithmetic operation that multiplies its operands.
public final class MultiplyExpression extends ArithmeticExpression {
    // Opaque counters updated on every call
    private static int flowState;
    private static int shiftOffset = 45;
    private static int flowCounter = 1;

    public MultiplyExpression(Expression left, Expression right, KeyIndexPair keyIndexPair) {
        super(left, right, keyIndexPair);
    }

    @Override
    public final String getName() {
        int next = flowState + 39;
        flowCounter = next % 128;
        String decoded;
        if (next % 2 == 0) {
            PointF.length(0.0F, 1.0F);
            View.getDefaultSize(0, 1);
            decoded = shiftText(0, "\u0000", 0, 103 - TextUtils.getCapsMode("", 0, 1), false);
        } else {
            float length = PointF.length(0.0F, 0.0F);
            decoded = shiftText(1 - (length > 0.0F ? 1 : (length == 0.0F ? 0 : -1)), "\u0000", 1 - View.getDefaultSize(0, 0),
                    TextUtils.getCapsMode("", 0, 0) + 87, false);
        }

        String name = decoded.intern();
        flowCounter = (flowState + 35) % 128;
        return name;
    }

    @Override
    public final Number calculate(Number left, Number right) {
        int next = flowState + 125;
        int state = next % 128;
        flowCounter = state;
        // Leaving this block means at least one operand is a Double
        doubleProduct:
        {
            if (next % 2 == 0) {
                boolean leftIsDouble = left instanceof Double;
                int divisionTrap = 57 / 0;
                if (leftIsDouble) {
                    break doubleProduct;
                }
            } else if (left instanceof Double) {
                break doubleProduct;
            }
            if (!(right instanceof Double)) {
                if (!(left instanceof Long)) {
                    state += 53;
                    flowState = state % 128;
                    if (!(right instanceof Long)) {
                        int intValue = left.intValue();
                        return right.intValue() * intValue;
                    }
                }
                long longValue = left.longValue();
                return right.longValue() * longValue;
            }
        }
        double doubleValue = left.doubleValue();
        Double product = right.doubleValue() * doubleValue;
        int after = flowCounter + 125;
        flowState = after % 128;
        if (after % 2 != 0) {
            throw null;
        }
        return product;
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
