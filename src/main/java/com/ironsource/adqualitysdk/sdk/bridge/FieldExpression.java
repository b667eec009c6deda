/*
 * Represents reading a named member from the value of a target expression. Evaluation evaluates
 * the target once and reads the member directly when the value is an Environment2. Otherwise it
 * reads a Java field reflectively through the config manager's cache and turns any failure into a
 * null-valued result. equals and hashCode cover both target and name, and toString joins them with
 * a separator decoded at run time.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

import java.lang.reflect.Field;

/**
 * 成员域表达式
 *
 */
public final class FieldExpression extends Expression {

    /**
	 * for {@link #toString()}
	 */
	private Expression target;

	/**
	 * for {@link #toString()}
	 */
	private String fieldName;

	/**
	 * 成员域表达式
	 * @param target 目标表达式
	 * @param fieldName 成员域名称
	 * @param keyIndexPair 值索引
	 */
	public FieldExpression(Expression target, String fieldName, KeyIndexPair keyIndexPair) {
		super(keyIndexPair);
		this.target = target;
		this.fieldName = fieldName;
	}

    // 控制流计数器
    private static int seqA = 1;
    private static int seqB = 0;
    // 字符串解码密钥
    private static char keyA = '\uaf8a';
    private static char keyB = '\u79e8';
    private static char keyC = '\uecae';
    private static char keyD = '\u40aa';

    /**
     * Decodes cipherText two chars at a time, running 16 rounds that undo a shift-and-add mix
     * keyed by the four key chars, with sum starting at 0xe370 and dropping by 0x9e37 each round.
     * The input must be non-null and of even length, and only the first length chars are returned;
     * the loop holds the lock because the index is shared.
     */
    private static String decryptString(String cipherText, int length) {
        char[] inChars = cipherText == null ? null : cipherText.toCharArray();
        synchronized (StringDecoderState.lock) {
            char[] outChars = new char[inChars.length];
            StringDecoderState.index = 0;
            char[] pair = new char[2];
            while (StringDecoderState.index < inChars.length) {
                pair[0] = inChars[StringDecoderState.index];
                pair[1] = inChars[StringDecoderState.index + 1];
                int sum = 0xe370;
                int delta = 0x9e37;

                for (int i = 0; i < 16; i++) {
                    char first = pair[0];
                    char second = (char) (pair[1] - (first + sum ^ (first << 4) + keyC ^ (first >>> 5) + keyA));
                    pair[1] = second;
                    int mixed = second + sum ^ (second << 4) + keyD;
                    pair[0] = (char) (first - ((second >>> 5) + keyB ^ mixed));
                    sum -= delta;
                }

                outChars[StringDecoderState.index] = pair[0];
                outChars[StringDecoderState.index + 1] = pair[1];
                StringDecoderState.index += 2;
            }
            return new String(outChars, 0, length);
        }
    }


    @Override
	public final boolean equals(Object o) {
        int i = seqB + 47;
        int next = i % 128;
        seqA = next;
		if (i % 2 == 0) {
            int trap = 30 / 0;
            if (this == o) {
                next += 89;
                seqB = next % 128;
                return true;
            }
        } else if (this == o) {
            next += 89;
            seqB = next % 128;
            return true;
        }


        // The class must match exactly, so an instance of any other class never equals a
        // FieldExpression. Target and field name are then compared null-safely.
        if (o == null || FieldExpression.class != o.getClass()) return false;

		FieldExpression that = (FieldExpression) o;

		if (target != null ? !target.equals(that.target) : that.target != null)
			return false;
		return fieldName != null ? fieldName.equals(that.fieldName) : that.fieldName == null;
	}

	@Override
	public final int hashCode() {
        seqA = (seqB + 17) % 128;
        int fieldHash = 0;
        // Target hash times 31 plus field name hash, with 0 for either one when null, consistent
        // with equals.
        int result = (target != null ? target.hashCode() : 0) * 31;
        if (fieldName != null) {
            int i = seqA + 59;
            seqB = i % 128;
            if (i % 2 != 0) {
                fieldHash = fieldName.hashCode();
                int trap = 42 / 0;
            } else {
                fieldHash = fieldName.hashCode();
            }
        }
		return result + fieldHash;
	}

	@Override
	public final String toString() {
		// Unlike equals and hashCode, this calls toString on target directly, so target must be
		// non-null here.
		String s = new StringBuilder().append(target.toString())
				.append(decryptString("\uc427\u6bee", TextUtils.getOffsetAfter("", 0) + 1).intern())
				.append(fieldName).toString();
        int i = seqB + 55;
        seqA = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
		return s;
	}

	@Override
	public final DataValue doEvaluate(CallOptions options, Environment2 context) {
        seqA = (seqB + 79) % 128;
        // The target is evaluated exactly once, and its unwrapped value serves both branches
        // below.
        final Object targetValue = target.evaluate(options, context).getValue();
		if (targetValue instanceof Environment2) {
			// Environment2 values are read by name through getField, which bypasses the reflective
			// lookup and its null fallback.
			return new DataValue(
				((Environment2) targetValue).getField(fieldName));
		}
		DataValue result;
		try {
			// The SDK's field cache looks the field up in the runtime class and its superclasses
			// and makes it accessible. A missing field or a null target value lands in the catch,
			// and every failure yields a null-valued result.
			Field f = ConfigManager.getInstance().getCache().findFieldByName(targetValue.getClass(), fieldName);
            result = new DataValue(f.get(targetValue));
		} catch (Exception e) {
			return new DataValue(null);
		}
        seqB = (seqA + 31) % 128;
		return result;
	}
}
