/*
 * Runs a counting loop over the bridge's expression tree. The initializer is evaluated once. The
 * condition is then tested before each pass, the body executed, and the step evaluated after each
 * pass that did not end the loop. The body's returned DataValue decides whether to stop or return
 * early, in the same way as in WhileAction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ForAction extends Action {
    private Expression initializer;
    private Expression condition;
    private Expression step;
    private Action body;

    public ForAction(Expression initializer, Expression condition, Expression step, Action body) {
        this.initializer = initializer;
        this.condition = condition;
        this.step = step;
        this.body = body;
    }

    /**
     * Lets the initializer and step be omitted: a null expression is not evaluated and yields a
     * DataValue wrapping null, which the caller ignores anyway.
     */
    private static DataValue evaluate(Expression expr, CallOptions options, Environment2 environment) {
        return (expr != null) ? expr.evaluate(options, environment) : new DataValue(null);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ForAction that = (ForAction) o;

        if (initializer != null ? !initializer.equals(that.initializer) : that.initializer != null) return false;
        if (condition != null ? !condition.equals(that.condition) : that.condition != null) return false;
        if (step != null ? !step.equals(that.step) : that.step != null) return false;
        return body != null ? body.equals(that.body) : that.body == null;
    }

    @Override
    public int hashCode() {
        int result = initializer != null ? initializer.hashCode() : 0;
        result = 31 * result + (condition != null ? condition.hashCode() : 0);
        result = 31 * result + (step != null ? step.hashCode() : 0);
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString("\u6005\u6b0c\uff19\u9316\u9b4f\u7929", Gravity.getAbsoluteGravity(0, 0) + 5).intern());
        // Initializer and step are skipped when null, but condition and body are appended as they
        // are, so a null condition prints as the text null.
        if (initializer != null) {
            sb.append(initializer);
        }
        sb.append(decodeString("\u40c9\ufa10", TextUtils.lastIndexOf("", '0', 0) + 3).intern());
        sb.append(condition);
        sb.append(decodeString("\u40c9\ufa10", 1 - ExpandableListView.getPackedPositionChild(0L)).intern());
        if (step != null) {
            sb.append(step);
        }
        sb.append(decodeString("\u3091\u93da", 2 - (ViewConfiguration.getJumpTapTimeout() >> 16)).intern());
        sb.append(body);
        return sb.toString();
    }

    @Override
    public DataValue execute(CallOptions callOptions, Environment2 environment) {
        evaluate(initializer, callOptions, environment);
        
        // The condition is re-evaluated against the same environment on every pass, so state
        // changed by the body or step is visible to it.
        while (condition.evaluate(callOptions, environment).asBoolean()) {
            DataValue result = body.execute(callOptions, environment);

            // Checked before isEnabled, so a result reporting both ends the loop with a null
            // DataValue and is not passed back to the caller.
            if (result.isFlagged()) {
                return new DataValue(null);
            }
            if (result.isEnabled()) {
                return result;
            }

            // Runs only after the body completed without either early exit.
            evaluate(step, callOptions, environment);
        }

        return new DataValue(null);
    }

    // Decodes an obfuscated string literal (TEA-style rounds over pairs of chars).
    private static
    String decodeString(String param0Data,int param1Stringlen) {
        // Works on two chars at a time and reads index counter+1, so the input length must be
        // even. The second argument only sets how many decoded chars are kept and must not exceed
        // the input length.
        char[] data = param0Data.toCharArray();
        int stringlen = param1Stringlen;
        // The position counter is a static field in TeaState, so all decoding shares one lock to
        // keep concurrent calls from overwriting each other's position.
        synchronized (TeaState.shaNeedToDecode){
            char[] tmp = new char[data.length];
            TeaState.shaCounter = 0;
            char[] tmp2 = new char[2];
            while (TeaState.shaCounter < data.length) {
                tmp2[0] = data[TeaState.shaCounter];
                tmp2[1] = data[TeaState.shaCounter + 1];
                int sum = 0xe370;
                final int delta = 0x9e37;
                // Each of the 16 rounds updates the second char from the first, then the first
                // from the updated second, mixing in the running sum and the mix key chars; sum
                // drops by delta after every round.
                for (int j = 0; j < 16; j++) {
                    tmp2[1] -= tmp2[0] + sum ^ (tmp2[0] << 4) + mixA ^ (tmp2[0] >>> 5) + mixC;
                    tmp2[0] -= tmp2[1] + sum ^ (tmp2[1] << 4) + mixB ^ (tmp2[1] >>> 5) + mixD;
                    sum -= delta;
                }

                tmp[TeaState.shaCounter] = tmp2[0];
                tmp[TeaState.shaCounter + 1] = tmp2[1];
                TeaState.shaCounter += 2;
            }
            String back = new String(tmp,0,stringlen);
            return back;
        }
    }

    private static char mixA = 0x73a0;

    private static char mixB = 0x6935;

    private static char mixC = 0x9da5;

    private static char mixD = 0x7523;

}
