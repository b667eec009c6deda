/*
 * Base for binary operator nodes. It holds a left and a right operand and leaves the operator text
 * to subclasses through getOperator. toString renders left, a decoded separator, the operator,
 * another decoded separator and right. equals requires the same runtime class and compares
 * operands null-safely, hashCode combines the operand hashes, and the separators come from a shift
 * decoder that holds a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public abstract class OperatorExpression extends Expression {
    // 控制流计数器
    private static int seqB;
    // 字符串解码偏移
    private static int charShift = 180;
    // 控制流计数器
    private static int seqA = 1;
    /**
     * for {@link #toString()}
     */
    private Expression left;
    /**
     * for {@link #toString()}
     */
    private Expression right;

    /**
     * 运算表达式
     * @param left 操作数
     * @param right 操作数
     * @param keyIndexPair 值索引
     */
    public OperatorExpression(Expression left, Expression right, KeyIndexPair keyIndexPair) {
        super(keyIndexPair);
        this.left = left;
        this.right = right;
    }

    @Override
    public boolean equals(Object o) {
        boolean equal = true;
        if (this == o) {
            seqA = (seqB + 79) % 128;
            return true;
        }
        // The getClass comparison keeps two different operator subclasses unequal even when their
        // operands match.
        if (o != null && getClass() == o.getClass()) {
            OperatorExpression that = (OperatorExpression) o;
            Expression left = this.left;
            if (left != null) {
                int i = seqB + 7;
                seqA = i % 128;
                if (i % 2 == 0) {
                    boolean leftEquals = left.equals(that.left);
                    int trap = 21 / 0;
                    if (!leftEquals) {
                        return false;
                    }
                } else if (!left.equals(that.left)) {
                    return false;
                }
            } else if (that.left != null) {
                return false;
            }
            Expression right = this.right;
            Expression otherRight = that.right;
            if (right != null) {
                return right.equals(otherRight);
            }
            if (otherRight == null) {
                int i = seqA + 83;
                seqB = i % 128;
                return i % 2 != 0 ? false : equal;
            }
        }
        return false;
    }

    @Override
    public int hashCode() {
        Expression left = this.left;
        int rightHash = 0;
        // Left hash times 31 plus right hash, with 0 for a null operand, following the operand
        // comparison in equals.
        int result = (left != null ? left.hashCode() : 0) * 31;
        Expression right = this.right;
        if (right != null) {
            seqA = (seqB + 113) % 128;
            rightHash = right.hashCode();
        }
        int hash = result + rightHash;
        seqB = (seqA + 23) % 128;
        return hash;
    }

    /**
     * 运算符
     * @return 运算符
     */
    public abstract String getOperator();

    @Override
    public String toString() {
        // StringBuilder.append(Object) writes "null" for a missing operand, so this rendering
        // tolerates a null left or right.
        String s = new StringBuilder().append(left)
                .append(decrypt(1 - (ViewConfiguration.getTouchSlop() >> 8), "\0", -TextUtils.indexOf("", '0', 0),
                (byte) KeyEvent.getModifierMetaStateMask() + 213, false).intern()).append(getOperator())
                .append(decrypt(-ExpandableListView.getPackedPositionChild(0L), "\0",
                1 - ExpandableListView.getPackedPositionType(0L), Color.alpha(0) + 212, false).intern()).append(right)
                .toString();
        int i = seqB + 31;
        seqA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return s;
    }

    /**
     * 右操作数
     * @return 右操作数
     */
    public final Expression getRight() {
        int i = seqB;
        Expression right = this.right;
        int next = i + 91;
        seqA = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return right;
    }

    public final Expression getLeft() {
        int i = seqB;
        Expression left = this.left;
        seqA = (i + 13) % 128;
        return left;
    }

    /**
     * 解码内部字符串：逐字符偏移，可选循环移位与反转
     */
    private static String decrypt(int length, String source, int rotation, int offset, boolean reverse) {
        // source must hold at least length chars, and a null source fails at the first read inside
        // the loop.
        char[] chars = source != null ? source.toCharArray() : null;
        synchronized (ShiftDecoderState.lock) {
            char[] out = new char[length];
            ShiftDecoderState.index = 0;
            while (ShiftDecoderState.index < length) {
                ShiftDecoderState.current = chars[ShiftDecoderState.index];
                // Each output char is the source char plus offset minus charShift, kept to 16
                // bits.
                out[ShiftDecoderState.index] = (char) (ShiftDecoderState.current + offset);
                out[ShiftDecoderState.index] -= charShift;
                ShiftDecoderState.index++;
            }
            // A positive rotation rotates the buffer left; with length 4 and rotation 1, abcd
            // becomes bcda. rotation must not exceed length or arraycopy throws.
            if (rotation > 0) {
                ShiftDecoderState.rotation = rotation;
                char[] copy = new char[length];
                System.arraycopy(out, 0, copy, 0, length);
                System.arraycopy(copy, 0, out, length - ShiftDecoderState.rotation, ShiftDecoderState.rotation);
                System.arraycopy(copy, ShiftDecoderState.rotation, out, 0, length - ShiftDecoderState.rotation);
            }
            // Reversal runs after rotation, so with both enabled the rotated text comes out
            // backwards.
            if (reverse) {
                char[] reversed = new char[length];
                ShiftDecoderState.index = 0;
                while (ShiftDecoderState.index < length) {
                    reversed[ShiftDecoderState.index] = out[length - ShiftDecoderState.index - 1];
                    ShiftDecoderState.index++;
                }
                out = reversed;
            }
            return new String(out);
        }
    }
}
