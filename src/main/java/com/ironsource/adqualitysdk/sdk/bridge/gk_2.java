/*
 * Implements fz for the imported MyTargetManager class. Its strings come from the private ﾇ
 * routine, which runs a multiply-with-carry keystream over an input string. Each call passes a key
 * char, a shift and four-char state and carry strings, where the key and shift are computed at
 * call time from Android framework calls. ﻐ builds a descriptor, ﻛ and ﾒ return strings, ｋ returns
 * the class, and ﾇ wraps a string in a MyTargetAdapter. The counters ｋ and ﾇ are stepped modulo
 * 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.my.target.common.MyTargetManager;

public final class gk_2 implements fz {

    /**
     * ﻐ, ﻛ and ﾒ are XORed into every output char; only their low 16 bits count after the char
     * cast.
     */
    private static long ﻐ;
    private static int ﻛ;
    private static int ｋ;
    private static int ﾇ = 1;
    private static char ﾒ = '\ub5d5';

    @Override
    public final AdInfo.Descriptor ﻐ() {
        AdInfo.Descriptor info = new AdInfo.Descriptor(ﾇ((char) (ExpandableListView.getPackedPositionGroup(0L) + 62444), "",
                700013271 - (ViewConfiguration.getScrollBarFadeDuration() >> 16), "", "\0\0\0\0").intern(),
                ﾇ((char) (38386 - MotionEvent.axisFromString("")), "",
                -1355825097 - (ViewConfiguration.getPressedStateDuration() >> 16), "", "\0\0\0\0").intern());
        ﾇ = (ｋ + 59) % 128;
        return info;
    }

    @Override
    public final String ﻛ() {
        ﾇ = (ｋ + 101) % 128;
        String result = ﾇ((char) TextUtils.indexOf("", "", 0, 0), "",
                ViewConfiguration.getMaximumDrawingCacheSize() >> 24, "", "\0\0\0\0").intern();
        ﾇ = (ｋ + 107) % 128;
        return result;
    }

    @Override
    public final Class ｋ() {
        // From ｋ = 0, ﾇ becomes 49 and the sum is 92, which is even, so the class is returned; an
        // odd sum throws a NullPointerException.
        int current = ﾇ = (ｋ + 49) % 128;
        Class<MyTargetManager> sdkClass = MyTargetManager.class;
        int next = current + 43;
        ｋ = next % 128;
        if (next % 2 != 0) {
            throw null;
        }

        return sdkClass;
    }

    @Override
    public final BridgeBase ﾇ() {
        MyTargetAdapter bridge = new MyTargetAdapter(ﾇ((char) (ExpandableListView.getPackedPositionChild(0L) + 1), "",
                View.MeasureSpec.makeMeasureSpec(0, 0), "", "\0\0\0\0").intern());
        ﾇ = (ｋ + 105) % 128;
        return bridge;
    }

    @Override
    public final String ﾒ() {
        ｋ = (ﾇ + 23) % 128;
        String result = ﾇ((char) Color.alpha(0), "",
                (byte) KeyEvent.getModifierMetaStateMask() + 1, "", "\0\0\0\0").intern();
        int next = ﾇ + 7;
        ｋ = next % 128;
        if (next % 2 != 0) {
            // With ﾇ at its initial 1, the sum is 8, which is even, so no ArithmeticException is
            // raised.
            int trap = 28 / 0;
        }

        return result;
    }

    /**
     * The state and carry strings must be non-null and hold at least four chars, since both are
     * cloned and indexed up to 3.
     */
    private static String ﾇ(char key, String input, int shift, String state, String carry) {
        char[] carryChars = carry != null ? carry.toCharArray() : null;
        char[] stateChars = state != null ? state.toCharArray() : null;
        char[] inputChars = input != null ? input.toCharArray() : null;
        synchronized (f.ﾒ) {
            char[] stateCopy = stateChars.clone();
            char[] carryCopy = carryChars.clone();
            // The key mixes into the first state char and the shift into the third carry char, so
            // different keys or shifts give different streams.
            stateCopy[0] = (char) (key ^ stateCopy[0]);
            carryCopy[2] += (char) shift;
            int length = inputChars.length;
            char[] out = new char[length];
            // f.ﻐ is a shared static loop index; the lock on f.ﾒ keeps two calls from interleaving
            // on it.
            f.ﻐ = 0;

            // Multiply-with-carry keystream XORed over the input
            while (f.ﻐ < length) {
                int index = f.ﻐ;
                // At index 0 the step reads state slot 0 and carry slot 2 and writes slot 3. At
                // index 1 it reads carry slot 3, which was just written, so the carry feeds
                // forward.
                int carryIndex = (index + 2) % 4;
                int lastIndex = (index + 3) % 4;
                char carried = carryCopy[carryIndex];
                char value = (char) (((stateCopy[index % 4] * '\u7fce') + carried) % '\uffff');
                f.ﾇ = value;
                carryCopy[lastIndex] = (char) (((stateCopy[lastIndex] * '\u7fce') + carried) / '\uffff');
                stateCopy[lastIndex] = value;
                // The stream never depends on input, so running the same arguments over the output
                // restores the input.
                out[index] = (char) (value ^ inputChars[index] ^ ﻐ ^ ﻛ ^ ﾒ);
                f.ﻐ++;
            }

            return new String(out);
        }
    }
}
