/*
 * Runs a pre-tested loop: the condition is evaluated before each pass and the body executed while
 * it holds. A body result reporting isFlagged leaves the loop. A result reporting isEnabled is
 * returned to the caller at once, and a normal exit yields a DataValue wrapping null. toString
 * builds its text from literals decoded by a 16-round Feistel routine keyed from the static mask
 * array.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

public final class WhileAction extends Action {
    private Expression condition;
    private Action body;

    public WhileAction(Expression condition, Action body) {
        this.condition = condition;
        this.body = body;
    }

    // Key for decodeString (placeholder values).
    private static int[] mask = {0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0, 0};

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WhileAction that = (WhileAction) o;

        if (condition != null ? !condition.equals(that.condition) : that.condition != null) return false;
        return body != null ? body.equals(that.body) : that.body == null;
    }

    @Override
    public int hashCode() {
        int result = condition != null ? condition.hashCode() : 0;
        result = 31 * result + (body != null ? body.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(decodeString(new int[]{-589081232, -57583604, 1136307446, 1862856749},
                6 - TextUtils.lastIndexOf("", '0')).intern());

        sb.append(condition);
        sb.append(decodeString(new int[]{-561527633, -1483860189}, TextUtils.getOffsetAfter("", 0) + 2).intern());

        sb.append(body);
        return sb.toString();
    }

    @Override
    public DataValue execute(CallOptions callOptions, Environment2 environment) {
        // There is no iteration cap; the loop ends only when the body changes state that the
        // condition reads, or through an early-exit result.
        while (condition.evaluate(callOptions, environment).asBoolean()) {
            DataValue result = body.execute(callOptions, environment);

            // Tested before isEnabled, so a result with both set leaves the loop and is not
            // returned.
            if (result.isFlagged()) {
                break;
            }
            if (result.isEnabled()) {
                return result;
            }
        }

        return new DataValue(null);
    }

    // Decodes an obfuscated string literal with a 16-round Feistel cipher over pairs of ints.
    private static String decodeString(int[] param0Data, int param1Stringlen) {
        // FeistelState holds the block index and both halves as static fields, so every decode
        // runs under this one lock.
        synchronized (FeistelState.data) {
            int[] data = param0Data;

            char[] tmp = new char[4];
            // Each int yields two chars, so a four-int input gives eight chars before truncation.
            // The input length must be even because each block also reads index+1.
            char[] tmp2 = new char[data.length << 1];
            // Cloned because prepareKey receives the array before and after every block, so
            // nothing it does can reach the static mask.
            int[] key = mask.clone();
            FeistelState.index = 0;
            while (FeistelState.index < data.length) {
                tmp[0] = (char) (data[FeistelState.index] >> 16);
                tmp[1] = (char) data[FeistelState.index];
                tmp[2] = (char) (data[FeistelState.index + 1] >> 16);
                tmp[3] = (char) data[FeistelState.index + 1];
                FeistelState.left = (tmp[0] << 16) + tmp[1];
                FeistelState.right = (tmp[2] << 16) + tmp[3];
                FeistelState.prepareKey(key);
                for (int i = 0; i < 16; ++i) {
                    FeistelState.left ^= key[i];
                    FeistelState.right = FeistelState.roundFunction(FeistelState.left) ^ FeistelState.right;
                    int tmp_val = FeistelState.left;
                    FeistelState.left = FeistelState.right;
                    FeistelState.right = tmp_val;
                }
                // Undoes the swap from the last round, then XORs the halves with key entries 16
                // and 17, so the key array needs at least 18 entries.
                int tmp_val = FeistelState.left;
                FeistelState.left = FeistelState.right;
                FeistelState.right = tmp_val;
                FeistelState.right ^= key[16];
                FeistelState.left ^= key[17];
                tmp[0] = (char) (FeistelState.left >>> 16);
                tmp[1] = (char) FeistelState.left;
                tmp[2] = (char) (FeistelState.right >>> 16);
                tmp[3] = (char) FeistelState.right;
                FeistelState.prepareKey(key);
                tmp2[FeistelState.index << 1] = tmp[0];
                tmp2[(FeistelState.index << 1) + 1] = tmp[1];
                tmp2[(FeistelState.index << 1) + 2] = tmp[2];
                tmp2[(FeistelState.index << 1) + 3] = tmp[3];
                FeistelState.index += 2;
            }
            // Keeps only the first param1Stringlen chars; a value larger than twice the input
            // length throws.
            String back = new String(tmp2, 0, param1Stringlen);
            return back;
        }
    }

}
