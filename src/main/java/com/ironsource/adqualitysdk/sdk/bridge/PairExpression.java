/*
 * Base for expressions built from two operands, holding left and right and comparing, hashing and
 * printing them. equals needs the same runtime class and null-safe equal operands, and hashCode
 * mixes the operand hashes. toString renders left, a decoded separator, right and a decoded
 * trailing piece through the accessors. Those pieces come from a table decoder that holds a shared
 * lock and rethrows checked failures unchecked.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;

/**
 * 运算表达式基类
 *
 */
public abstract class PairExpression extends Expression {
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
    public PairExpression(Expression left, Expression right, KeyIndexPair keyIndexPair) {
        super(keyIndexPair);
        this.left = left;
        this.right = right;
    }
    // 控制流计数器
    private static int seqA = 0;
    private static int seqB = 1;

    @Override
    public boolean equals(Object o) {
        seqA = (seqB + 119) % 128;
        if (this == o) return true;
        // Runtime classes must match exactly, so different subclasses of this base never compare
        // equal to each other.
        if (o != null && getClass() == o.getClass()) {
            PairExpression that = (PairExpression) o;

            Expression left = this.left;
            if (left != null) {
                int i = seqA + 85;
                seqB = i % 128;
                if (i % 2 == 0) {
                    left.equals(that.left);
                    throw null;
                }
                if (!left.equals(that.left)) return false;
            } else if (that.left != null) {
                return false;
            }
            Expression right = this.right;
            if (right != null) {
                int i = seqA + 33;
                seqB = i % 128;
                int parity = i % 2;
                boolean rightEquals = right.equals(that.right);
                if (parity == 0) {
                    int trap = 4 / 0;
                }
                return rightEquals;
            }
            return that.right == null;
        }
        seqA = (seqB + 41) % 128;
        return false;
    }

    @Override
    public int hashCode() {
        int i = seqA + 1;
        seqB = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        int rightHash = 0;
        // Left hash times 31 plus right hash, with 0 for a null operand, consistent with the
        // null-safe comparison in equals.
        int result = (left != null ? left.hashCode() : 0) * 31;
        if (right != null) {
            int j = seqA + 125;
            seqB = j % 128;
            if (j % 2 == 0) {
                rightHash = right.hashCode();
                int trap = 64 / 0;
            } else {
                rightHash = right.hashCode();
            }
        }
        return result + rightHash;
    }

    @Override
    public String toString() {
        // Unlike equals and hashCode, this calls toString on both operands directly, so a null
        // left or right throws NullPointerException.
        String result = androidx.media3.extractor.text.webvtt.VttUtilKt.appendInterned(new StringBuilder().append(getLeft().toString())
                .append(decryptChars(null, null, (byte) KeyEvent.getModifierMetaStateMask() + 128, "\u0081").intern())
                .append(getRight().toString()), decryptChars(null, null, TextUtils.getCapsMode("", 0, 0) + 127, "\u0082"));
        int i = seqA + 97;
        seqB = i % 128;
        if (i % 2 == 0) {
            int trap = 69 / 0;
        }
        return result;
    }

    /**
     * 左操作数
     * @return 左操作数
     */
    public final Expression getLeft() {
        int i = seqA + 95;
        int next = i % 128;
        seqB = next;
        Expression a;
        if (i % 2 == 0) {
            a = left;
            int trap = 76 / 0;
        } else {
            a = left;
        }
        next += 105;
        seqA = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return a;
    }
    public final Expression getRight() {
        int i = seqA = (seqB + 21) % 128;
        Expression a = right;
        int next = i + 71;
        seqB = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return a;
    }

    /**
     * Produces chars in reverse input order: each output char takes an input element counted from
     * the end, shifts it by offset, uses it as an index into keyTable and subtracts keyOffset. The
     * static flags pick the input: src bytes when useFirstDecoder is set, otherwise text chars
     * when useCharDecoder is set, otherwise codes.
     */
    private static String decryptChars(String text, int[] codes, int offset, String src) {
        try {
            // Java bytes are signed, so any ISO-8859-1 char above 0x7F gives a negative value
            // before offset is added; every resulting index must fall inside keyTable.
            final byte[] srcBytes = src != null ? src.getBytes("ISO-8859-1") : null;
            final char[] textChars = text != null ? text.toCharArray() : null;
            synchronized (DecodeState3.lock) {
                final char[] table = keyTable;
                final int key = keyOffset;
                if (useFirstDecoder) {
                    char[] decodedChars = new char[DecodeState3.length = srcBytes.length];
                    DecodeState3.index = 0;
                    while (DecodeState3.index < DecodeState3.length) {
                        // This byte branch adds offset, while the two branches below subtract it.
                        decodedChars[DecodeState3.index] = (char) (table[srcBytes[DecodeState3.length - 1 - DecodeState3.index] + offset] - key);
                        DecodeState3.index++;
                    }
                    return new String(decodedChars);
                }
                if (useCharDecoder) {
                    char[] decodedChars = new char[DecodeState3.length = textChars.length];
                    DecodeState3.index = 0;
                    while (DecodeState3.index < DecodeState3.length) {
                        decodedChars[DecodeState3.index] = (char) (table[textChars[DecodeState3.length - 1 - DecodeState3.index] - offset] - key);
                        DecodeState3.index++;
                    }
                    return new String(decodedChars);
                }
                char[] decodedChars = new char[DecodeState3.length = codes.length];
                DecodeState3.index = 0;
                while (DecodeState3.index < DecodeState3.length) {
                    decodedChars[DecodeState3.index] = (char) (table[codes[DecodeState3.length - 1 - DecodeState3.index] - offset] - key);
                    DecodeState3.index++;
                }
                return new String(decodedChars);
            }
        } catch (Throwable thrown) {
            // The only checked exception in the try comes from getBytes, and sneakyThrow passes it
            // on without wrapping it.
            throw sneakyThrow(thrown);
        }
    }

    // 原样抛出受检异常
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the original Throwable is thrown as is, checked or not; the
        // RuntimeException return type only lets callers write throw.
        throw (T) thrown;
    }

    // encoding data
    private static boolean useFirstDecoder = true;
    private static boolean useCharDecoder = true;
    private static char[] keyTable = {'\u00ee', '\u00f0'};
    private static int keyOffset = 147;

}
