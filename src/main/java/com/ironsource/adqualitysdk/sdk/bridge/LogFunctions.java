/*
 * Turns an argument list into a SafeTask and hands it to one of the ComicKeyFunction scheduling
 * calls, and every public entry point returns null. createCallback either returns a SafeTask
 * passed in slot 0 or wraps a Function3 from that slot together with the remaining arguments.
 * parseOptionalLong supplies the delay for the two delayed variants. The methods advance the
 * static flowState and flowStep counters, and decode builds the text logged when argument lookup
 * fails.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.drawable.Drawable;

import java.util.List;

public final class LogFunctions extends ArgAccessor {

    // Control-flow counters updated on every call.
    private static int flowState = 1;
    private static int flowStep;
    /**
     * useBytes is checked before useChars, so together the two flags choose whether decode reads
     * the byte, char or int source.
     */
    private static boolean useChars = true;
    private static boolean useBytes = true;
    /**
     * Subtracted from every table entry that decode looks up.
     */
    private static int charOffset = 58;
    private static char[] charTable = {};

    public final Object logInfo(final Environment2 environment, final List<Object> list, final CallOptions callOptions) {
        flowState = (flowStep + 105) % 128;
        ComicKeyFunction.postToWorkerThread(this.createCallback(environment, list, callOptions));
        flowState = (flowStep + 17) % 128;
        return null;
    }

    public final Object logWithLevel(final Environment2 environment, final List<Object> list, final CallOptions callOptions) {
        flowState = (flowStep + 85) % 128;
        // The delay is read from the same list that createCallback wraps: for [fn, 500, x] the
        // task gets [x] and the delay is 500.
        ComicKeyFunction.postDelayedToWorker(this.createCallback(environment, list, callOptions), parseOptionalLong(list));
        final int n = flowStep + 39;
        flowState = n % 128;
        if (n % 2 == 0) {
            final int n2 = 22 / 0;
        }
        return null;
    }

    public final SafeTask createCallback(final Environment2 environment, final List<Object> list, final CallOptions options) {
        flowState = (flowStep + 99) % 128;
        try {
            // A SafeTask in slot 0 skips this block and is returned unwrapped by the second lookup
            // below.
            if (!ArgAccessor.hasArgOfType(list, 0, SafeTask.class)) {
                final Function3 function = ArgAccessor.getArg(list, 0, Function3.class);
                // With more than two arguments, slot 1 is treated as the delay and skipped, so
                // [fn, 500, a] gives [a], while [fn, a] also gives [a].
                final List<Object> list2 = (list.size() > 2) ? getArgsFrom(list, 2) : getArgsFrom(list, 1);
                // Wraps the function; the task itself is passed as the first argument while it runs.
                return new SafeTask() {
                    @Override
                    public final void run() {
                        // Prepending the task lets the function receive it as its first argument,
                        // and removing it afterwards leaves list2 as it was for the next run.
                        list2.add(0, this);
                        function.invoke(options, environment, list2);
                        list2.remove(0);
                    }
                };
            }
        }
        catch (Exception ex) {
            // Argument lookup errors are logged under the environment's tag and turn into a null
            // result instead of propagating.
            DebugLog.logError(environment.getTag(), decode(null, null, Drawable.resolveOpacity(0, 0) + 127, "").intern(), ex);
            return null;
        }
        flowStep = (flowState + 83) % 128;
        SafeTask safeTask;
        try {
            // Reached only when slot 0 holds a SafeTask, which is returned as it is.
            safeTask = getArg(list, 0, SafeTask.class);
        }
        catch (Exception ex) {
            DebugLog.logError(environment.getTag(), decode(null, null, Drawable.resolveOpacity(0, 0) + 127, "").intern(), ex);
            return null;
        }
        flowState = (flowStep + 111) % 128;
        return safeTask;
    }

    public final Object logError(final Environment2 environment, final List<Object> list, final CallOptions callOptions) {
        flowStep = (flowState + 85) % 128;
        ComicKeyFunction.postToMainThread(this.createCallback(environment, list, callOptions));
        final int n = flowStep + 47;
        flowState = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return null;
    }

    public final Object logWarning(final Environment2 environment, final List<Object> list, final CallOptions callOptions) {
        flowState = (flowStep + 61) % 128;
        ComicKeyFunction.postDelayedToMainThread(this.createCallback(environment, list, callOptions), parseOptionalLong(list));
        final int n = flowStep + 109;
        flowState = n % 128;
        if (n % 2 == 0) {
            throw null;
        }
        return null;
    }

    public final Object logMessage(final Environment2 environment, final List<Object> list, final CallOptions callOptions) {
        final int n = flowState + 9;
        flowStep = n % 128;
        if (n % 2 != 0) {
            ComicKeyFunction.runOnMainThread(this.createCallback(environment, list, callOptions));
            final int n2 = 99 / 0;
        }
        else {
            ComicKeyFunction.runOnMainThread(this.createCallback(environment, list, callOptions));
        }
        flowStep = (flowState + 29) % 128;
        return null;
    }

    public final Object logVerbose(final Environment2 environment, final List<Object> list, final CallOptions callOptions) {
        final int n = flowStep + 9;
        flowState = n % 128;
        if (n % 2 == 0) {
            ComicKeyFunction.runOffMainThread(this.createCallback(environment, list, callOptions));
            final int n2 = 96 / 0;
        }
        else {
            ComicKeyFunction.runOffMainThread(this.createCallback(environment, list, callOptions));
        }
        return null;
    }

    // The delay is the second argument when it is an Integer, else the third one if present, else 0.
    private static long parseOptionalLong(final List<Object> list) {
        flowState = (flowStep + 15) % 128;
        long longValue;
        // Worked cases: [fn, 250] returns 250, [fn, "x", 300] skips slot 1 and returns 300, and
        // both [fn] and [fn, "x"] return 0.
        if (list.size() > 1) {
            flowStep = (flowState + 65) % 128;
            if (hasArgOfType(list, 1, Integer.class)) {
                longValue = getArg(list, 1, Integer.class).intValue();
                flowState = (flowStep + 29) % 128;
                return longValue;
            }
        }
        if (list.size() <= 2) {
            longValue = 0L;
        }
        else {
            // With three or more arguments and no Integer in slot 1, slot 2 is fetched as an
            // Integer and widened to long.
            longValue = getArg(list, 2, Integer.class).intValue();
        }
        flowState = (flowStep + 29) % 128;
        return longValue;
    }

    // Decodes an obfuscated string through the character table.
    private static String decode(final String s, final int[] array, final int n, final String str) {
        try {
            final byte[] bytes = (str != null) ? str.getBytes("") : null;
            final char[] charArray = (s != null) ? s.toCharArray() : null;
            // The lock guards RankingItemClick.size and RankingItemClick.index, static fields
            // shared by every caller of these loops.
            synchronized (RankingItemClick.lock) {
                final char[] table = LogFunctions.charTable;
                final int offset = LogFunctions.charOffset;
                if (LogFunctions.useBytes) {
                    RankingItemClick.size = bytes.length;
                    final char[] array2 = new char[RankingItemClick.size];
                    RankingItemClick.index = 0;
                    while (RankingItemClick.index < RankingItemClick.size) {
                        // Sources are read back to front, so output[0] comes from the last
                        // element. Byte codes are shifted up by n before the table lookup, while
                        // char and int codes are shifted down by n.
                        array2[RankingItemClick.index] = (char)(table[bytes[RankingItemClick.size - 1 - RankingItemClick.index] + n] - offset);
                        ++RankingItemClick.index;
                    }
                    return new String(array2);
                }
                if (LogFunctions.useChars) {
                    RankingItemClick.size = charArray.length;
                    final char[] array3 = new char[RankingItemClick.size];
                    RankingItemClick.index = 0;
                    while (RankingItemClick.index < RankingItemClick.size) {
                        array3[RankingItemClick.index] = (char)(table[charArray[RankingItemClick.size - 1 - RankingItemClick.index] - n] - offset);
                        ++RankingItemClick.index;
                    }
                    return new String(array3);
                }
                // When neither flag is set, the int array is decoded the same way as the chars.
                RankingItemClick.size = array.length;
                final char[] array4 = new char[RankingItemClick.size];
                RankingItemClick.index = 0;
                while (RankingItemClick.index < RankingItemClick.size) {
                    array4[RankingItemClick.index] = (char)(table[array[RankingItemClick.size - 1 - RankingItemClick.index] - n] - offset);
                    ++RankingItemClick.index;
                }
                return new String(array4);
            }
        }
        catch (Throwable thrown) {
            // Declaring a RuntimeException return lets this line use throw, so the compiler treats
            // the method as never completing normally while the caught throwable, checked or not,
            // propagates unchanged.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows any throwable without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable thrown) throws T {
        // The cast to T is erased at runtime, so no cast check happens and checked exceptions
        // escape without a throws clause.
        throw (T) thrown;
    }
}
