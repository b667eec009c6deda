/*
 * Executes a conditional node. The condition is evaluated once and selects the true branch, the
 * optional false branch, or a plain false result when there is no else part. toString builds an
 * if/else text form from literals decoded by a position-dependent XOR routine. It picks different
 * separators depending on whether a branch is a ListExpression.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

public final class IfElseAction extends Action {
    private Expression condition;
    private Action trueBranch;
    private Action falseBranch;

    public IfElseAction(Expression condition, Action trueBranch, Action falseBranch) {
        this.condition = condition;
        this.trueBranch = trueBranch;
        this.falseBranch = falseBranch;
    }

    /**
     * Only the low 16 bits of this value affect decoding, since each XOR result is cast to char.
     */
    private static long mask = -502804064872460994L;

    @Override
    public boolean equals(Object o) {

        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        IfElseAction that = (IfElseAction) o;

        if (condition != null) {
            if (!condition.equals(that.condition)) {
                return false;
            }
        } else if (that.condition != null) {
            return false;
        }

        if (trueBranch != null) {
            if (!trueBranch.equals(that.trueBranch)) {
                return false;
            }
        } else if (that.trueBranch != null) {
            return false;
        }

        if (falseBranch != null) {
            return falseBranch.equals(that.falseBranch);
        } else {
            return that.falseBranch == null;
        }
    }

    @Override
    public int hashCode() {
        int result = (condition != null) ? condition.hashCode() : 0;
        result = 31 * result + ((trueBranch != null) ? trueBranch.hashCode() : 0);
        result = 31 * result + ((falseBranch != null) ? falseBranch.hashCode() : 0);
        return result;
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString("\u8d57\u2915\uc584\u61f1", (ViewConfiguration.getKeyRepeatDelay() >> 16) + 42061).intern());

        sb.append(condition);
        long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
        sb.append(decodeString("\u8d17",
                57260 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1)).intern());

        // A branch that is a ListExpression gets a different separator than a single action, and
        // the same rule is applied on the else side.
        if (!(trueBranch instanceof ListExpression)) {
            long elapsedRealtime = SystemClock.elapsedRealtime();
            sb.append(decodeString("\u8d34", (elapsedRealtime < 0L ? -1 : elapsedRealtime == 0L ? 0 : 1) + 33850).intern());
        } else {
            sb.append(decodeString("\u8d1e", 22973 - KeyEvent.normalizeMetaState(0)).intern());
        }

        sb.append(trueBranch);

        // Without a false branch the text ends right after the true branch.
        if (falseBranch != null) {
            if (falseBranch instanceof ListExpression) {
                sb.append(decodeString("\u8d1e", 22973 - (ViewConfiguration.getFadingEdgeLength() >> 16)).intern());
            } else {
                sb.append(decodeString("\u8d34", (ViewConfiguration.getTouchSlop() >> 8) + 33851).intern());
            }

            sb.append(decodeString("\u8d5b\udbff\u2017\u895c", -16755027 - Color.rgb(0, 0, 0)).intern());

            if (falseBranch instanceof ListExpression) {
                sb.append(decodeString("\u8d1e", (ViewConfiguration.getMaximumDrawingCacheSize() >> 24) + 22973).intern());
            } else {
                sb.append(decodeString("\u8d34", View.MeasureSpec.getMode(0) + 33851).intern());
            }

            sb.append(falseBranch);
        }

        return sb.toString();
    }

    @Override
    public DataValue execute(CallOptions options, Environment2 environment) {
        DataValue value = condition.evaluate(options, environment);

        if (value.asBoolean()) {
            return trueBranch.execute(options, environment);
        } else if (falseBranch != null) {
            return falseBranch.execute(options, environment);
        } else {
            // An if without else whose condition is false yields DataValue(false), unlike the loop
            // actions, which return a DataValue wrapping null.
            return new DataValue(false);
        }
    }

    // Decodes an obfuscated string literal by XOR with a position-dependent key.
    private static String decodeString(String param0Data,int param1Stringlen) {
        char[] data = param0Data.toCharArray();
        // The index and key are static fields in XorState, so the lock keeps concurrent decodes
        // from corrupting each other.
        synchronized (XorState.stringmask){
            // Here the int argument acts as a multiplier in the key, not as a length: the output
            // always has as many chars as the input.
            XorState.stringmask1 = param1Stringlen;
            char[] tmp = new char[data.length];
            XorState.stringi = 0;
            while (XorState.stringi < data.length) {
                // Each char is XORed with the argument times its index and with mask. At index 0
                // the argument term is zero, so only mask changes the first char.
                tmp[XorState.stringi] = (char) ((int) data[XorState.stringi] ^ XorState.stringmask1 * XorState.stringi ^ (int) (mask));
                XorState.stringi += 1;
            }
            return new String(tmp);
        }
    }

}
