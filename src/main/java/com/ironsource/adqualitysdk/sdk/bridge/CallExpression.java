/*
 * Represents a named call in the expression tree. It keeps a normalized name and an argument
 * array, compares and hashes by both, and renders itself as text. Evaluation first evaluates every
 * argument in order, then either logs and yields null for one reserved name or resolves the name
 * in three steps: a Function3 from the call options, then the context's handler, then the
 * context's dispatcher. Text pieces for rendering, matching and logging are decoded at run time
 * under a shared lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 方法调用表达式
 *
 */
public class CallExpression extends Expression {
	/**
	 * for {@link #toString()}
	 */
	private String name;

	/**
	 * for {@link #toString()}
	 */
	private Expression[] arguments;

	/**
	 * 方法调用表达式
	 * @param name 方法名称
	 * @param arguments 参数表达式列表
	 * @param keyIndexPair 值索引
	 */
	public CallExpression(String name, List<Expression> arguments, KeyIndexPair keyIndexPair) {
		super(keyIndexPair);
		// The stored name is the normalized form, so equals, hashCode and every lookup in
		// doEvaluate use it rather than the string passed in.
		this.name = KeyUtil.normalize(name);
		// The list is copied into a fresh array, so later changes to the caller's list do not
		// affect this call; the list itself must not be null.
		this.arguments = new Expression[arguments.size()];
		arguments.toArray(this.arguments);
	}

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o != null) {
			int i = seqA + 13;
			seqB = i % 128;
			if (i % 2 != 0) {
				Class<?> thisClass = getClass();
				Class<?> otherClass = o.getClass();
				int trap = 60 / 0;
				if (thisClass != otherClass) return false;
			} else if (getClass() != o.getClass()) {
				return false;
			}
			CallExpression callExpression = (CallExpression) o;

			if (!name.equals(callExpression.name)) {
				int j = seqA + 27;
				seqB = j % 128;
				if (j % 2 != 0) {
					int trap = 39 / 0;
				}
				return false;
			}
			// Once the names match, equality depends on the argument arrays: same length and
			// pairwise equals, in order.
			return Arrays.equals(arguments, callExpression.arguments);
		}
		return false;
	}

	@Override
	public int hashCode() {
		int i = seqB;
		int next = i + 25;
		seqA = next % 128;
		if (next % 2 == 0) {
			throw null;
		}
		String name = this.name;
		int nameHash;
		if (name != null) {
			nameHash = name.hashCode();
			seqB = (seqA + 121) % 128;
		} else {
			i += 49;
			seqA = i % 128;
			nameHash = 0;
		}
		// Name hash times 31 plus the order-sensitive hash of the argument array, matching what
		// equals compares; a null name contributes 0.
		int result = nameHash * 31;
		return Arrays.hashCode(arguments) + result;
	}

	@Override
	public String toString() {
		seqB = (seqA + 101) % 128;
		String s = describeCall(arguments);
		int i = seqA + 121;
		seqB = i % 128;
		if (i % 2 != 0) {
			int trap = 75 / 0;
		}
		return s;
	}

	/**
	 * Joins the name, a decoded separator, the rendering of args from describeArgs and a decoded
	 * closing piece; toString passes the stored arguments.
	 */
	public String describeCall(Object[] args) {
		String s = androidx.media3.extractor.text.webvtt.VttUtilKt.appendInterned(new StringBuilder().append(name)
				.append(decryptString((char) (TextUtils.indexOf("", "", 0, 0) + 56137), 6 - MotionEvent.axisFromString(""),
				1 - Color.green(0)).intern()).append(describeArgs(args)),
				decryptString((char) (47191 - ExpandableListView.getPackedPositionType(0L)), KeyEvent.getDeadChar(0, 0) + 8,
				Drawable.resolveOpacity(0, 0) + 1));
		int i = seqB + 5;
		seqA = i % 128;
		if (i % 2 == 0) {
			int trap = 62 / 0;
		}
		return s;
	}

	public final Expression[] getArguments() {
		int i = seqA = (seqB + 3) % 128;
		Expression[] args = arguments;
		int next = i + 37;
		seqB = next % 128;
		if (next % 2 != 0) {
			int trap = 69 / 0;
		}
		return args;
	}

	public final String getName() {
		int i = seqA;
		int next = i + 93;
		seqB = next % 128;
		if (next % 2 != 0) {
			throw null;
		}
		String name = this.name;
		i += 89;
		seqB = i % 128;
		return name;
	}

	public final List<Object> evaluateArguments(
			CallOptions options, Environment2 context) {
		List<Object> result = new ArrayList<Object>();
		Expression[] args = arguments;
		int length = args.length;
		for (int i = 0; i < length; i++) {
			seqA = (seqB + 107) % 128;
			// Arguments are evaluated strictly left to right and only their unwrapped values are
			// kept; an exception from any argument stops the loop and propagates.
			result.add(args[i].evaluate(options, context).getValue());
		}
		int i = seqB + 109;
		seqA = i % 128;
		if (i % 2 == 0) {
			int trap = 3 / 0;
		}
		return result;
	}

	@Override
	public DataValue doEvaluate(CallOptions options, Environment2 context) {
		seqB = (seqA + 17) % 128;
		// Arguments are evaluated before the name is checked, so their side effects happen on
		// every path, including the reserved-name path.
		final List<Object> arguments = evaluateArguments(options, context);
		float complexToFraction;
		long threadTime;
		if (getName().equals(decryptString((char) TextUtils.getTrimmedLength(""),
				(complexToFraction = TypedValue.complexToFraction(0, 0.0F, 0.0F)) > 0.0F ? 1 : complexToFraction == 0.0F ? 0 : -1,
				((threadTime = SystemClock.currentThreadTimeMillis()) < -1L ? -1 : threadTime == -1L ? 0 : 1) + 2).intern())) {
			// Logs a decoded prefix plus the context's log text, with the first argument as
			// detail, so this path needs at least one argument or get(0) throws
			// IndexOutOfBoundsException.
			AdQualityLogger.logErrorNoThrowable(new StringBuilder()
					.append(decryptString((char) (-1 - android.os.Process.getGidForName("")), 3 - TextUtils.getTrimmedLength(""),
					4 - (ViewConfiguration.getDoubleTapTimeout() >> 16)).intern()).append(context.getLog()).toString(),
					new StringBuilder().append(arguments.get(0)).toString());
			DataValue result = new DataValue(null);
			int i = seqB + 71;
			seqA = i % 128;
			if (i % 2 == 0) {
				throw null;
			}
			return result;
		}
		try {
			// First resolution step. A missing entry, a value that is not a Function3, or an
			// exception thrown by the function itself all fall into the catch and move on to the
			// next steps.
			DataValue value = ((Function3) options.lookup(getName())).invoke(options, context, arguments);
			// The function's result is returned as is.
			return value;
		} catch(Exception e) {
			// Second step: a handler registered on the context under this name, whose result is
			// returned with its flag set to false.
			if (context.handler().lookup(getName()) != null) {
				return context.handler().lookup(getName()).invoke(options,context,arguments).setFlag(false);

            }
			else {
				FunctionHandler dispatcher = context.dispatcher();
				String callName = getName();
				// beforeDispatch runs on the context before the dispatcher receives the call, and
				// the dispatcher's raw return value is wrapped in a new DataValue.
				context.beforeDispatch();
				Object value = dispatcher.invoke(context, callName, arguments, options);
				DataValue result = new DataValue(value);
				seqB = (seqA + 67) % 128;
				return result;
			}
		}
	}

    // 控制流计数器
    private static int seqA = 1;
    private static int seqB = 0;
    // 字符串解码表与密钥
    private static char[] opTable = {'l', '\uc2b2', '\u85dd', 'S', '\uc28f', '\u85f6', '\u48b8', '\udb61', '\ub87e'};
    private static long xorKey = 3000343602476466909L;

    /**
     * Each output char is the opTable entry at offset plus index, XORed with index times xorKey
     * and with p, then cut to 16 bits. offset plus len must stay within the table's nine entries,
     * and the shared CharState index is why the loop holds the lock.
     */
    private static String decryptString(char p, int offset, int len) {
        synchronized (CharState.lock) {
            char[] out = new char[len];
            CharState.index = 0;
            while (CharState.index < len) {
                out[CharState.index] = (char) (int) (opTable[offset + CharState.index] ^ CharState.index * xorKey ^ p);
                CharState.index++;
            }
            return new String(out);
        }
    }
}
