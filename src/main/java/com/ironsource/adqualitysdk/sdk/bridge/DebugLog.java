/*
 * Forwards debug and error messages from the bridge layer to the logger and the error reporter,
 * and adds to each tag a prefix that decodeString builds from the static character table. logInfo
 * passes the prefixed tag to AdQualityLogger.logInfoIfDebug. logError goes through
 * logWithThrowable to ErrorReporter.report, which receives the message, its hash in hex and the
 * throwable. decodeString reads the shared table and offset only while it holds DecodeState.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;

import androidx.media3.extractor.text.webvtt.VttUtilKt;

public final class DebugLog {
    /**
     * Lookup table indexed by shifted input codes; subtracting charOffset from an entry gives one
     * output char.
     */
    private static char[] charTable = {};
    /**
     * Together with useCharInput, chooses which argument decodeString reads: the bytes first, then
     * the chars, and otherwise the int array.
     */
    private static boolean useByteInput = true;
    private static boolean useCharInput = true;
    private static int charOffset = 187;


    private static void logWithThrowable(String tag, String message, Throwable error) {
        // The report key is the message's hashCode in hex, so two messages with equal text always
        // get the same key string.
        ErrorReporter.report(VttUtilKt.appendInterned(new StringBuilder(), decodeString(null, null, 127 - Color.blue(0), ""), tag), message, Integer.toHexString(message.hashCode()), error, null, false);
    }


    public static void logInfo(String tag, String message) {
        StringBuilder sb = new StringBuilder();
        // Color.rgb(0,0,0) is 0xFF000000, which is -16777216, so the shift here works out to 127,
        // the same value that 127 - Color.blue(0) gives in logWithThrowable.
        String prefix = decodeString(null, null, -16777089 - Color.rgb(0, 0, 0), "").intern();
        AdQualityLogger.logInfoIfDebug(sb.append(prefix).append(tag).toString(), message);
    }

    public static void logError(String tag, String message, Throwable error) {
        logWithThrowable(tag, message, error);
    }

    // Decodes an obfuscated string by reverse lookup in the character table.
    private static String decodeString(String chars, int[] codes, int shift, String byteSource) {
        // The result is built back to front, so result[i] comes from input element length-1-i.
        // That element is shifted (plus shift for bytes, minus shift for chars and ints), looked
        // up in table, and reduced by offset. For example, input [a, b] fills result[0] from b and
        // result[1] from a.
        try {
            byte[] bytes = byteSource != null ? byteSource.getBytes("") : null;
            char[] source = chars != null ? chars.toCharArray() : null;
            char[] result;
            // The loop counter and length live in static DecodeState fields, so without this lock
            // two concurrent callers would overwrite each other's index mid-loop.
            synchronized (DecodeState.lock) {
                char[] table = charTable;
                int offset = charOffset;
                if (useByteInput) {
                    DecodeState.length = bytes.length;
                    result = new char[DecodeState.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] = (char) (table[bytes[(DecodeState.length - 1) - DecodeState.index] + shift] - offset);
                        DecodeState.index++;
                    }
                } else if (useCharInput) {
                    DecodeState.length = source.length;
                    result = new char[DecodeState.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] = (char) (table[source[(DecodeState.length - 1) - DecodeState.index] - shift] - offset);
                        DecodeState.index++;
                    }
                } else {
                    DecodeState.length = codes.length;
                    result = new char[DecodeState.length];
                    DecodeState.index = 0;
                    while (DecodeState.index < DecodeState.length) {
                        result[DecodeState.index] = (char) (table[codes[(DecodeState.length - 1) - DecodeState.index] - shift] - offset);
                        DecodeState.index++;
                    }
                }
            }
            return new String(result);
        } catch (Throwable thrown) {
            // Any failure, checked or unchecked, is passed on unchanged through rethrow, so
            // callers see the original exception type.
            throw rethrow(thrown);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so the original throwable propagates as it is. The
        // RuntimeException return type is never produced; it only lets callers write throw
        // rethrow(...).
        throw (T) thrown;
    }
}
