package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.ironsource.adqualitysdk.sdk.ISAdQualityLogLevel;

public final class AdQualityLogger {
    private static int counterPrimary;
    private static char tableWidth = 5;
    private static int counterSecondary = 1;
    private static char[] decodeTable = {};

    /**
     * Log debug message, printed only when forced logging is enabled
     *
     * @param TAG  tag that associate with the sdk
     * @param message message that want to print
     */
    public static void logDebug(String TAG, String message) {
        counterSecondary = (counterPrimary + 19) % 128;
        logDebugValue(TAG, message, null);
        counterPrimary = (counterSecondary + 121) % 128;
    }

    /**
     * Log verbose message
     *
     * @param TAG  tag that associate with the sdk
     * @param message message that want to print
     */
    public static void logVerbose(String TAG, String message) {
        int counter = counterPrimary + 85;
        counterSecondary = counter % 128;
        int parity = counter % 2;
        logVerboseInternal(TAG, TAG, message);
        if (parity == 0) {
            int unused = 17 / 0;
        }
        int next = counterPrimary + 81;
        counterSecondary = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    public static void logDebugDetailed(String TAG, String messageTag, String message, Object value, boolean allowByLevel) {
        if (value != null) {
            message = new StringBuilder().append(message)
                    .append(decode((byte) (Color.alpha(0) + 126), ExpandableListView.getPackedPositionGroup(0L) + 1,
                    "").intern()).append(value.toString()).toString();
        }
        if (isForceLogEnabled()) {
            int counter = counterSecondary + 59;
            counterPrimary = counter % 128;
            if (counter % 2 != 0) {
                Log.d(buildTag(TAG), message);
                throw null;
            }
            Log.d(buildTag(TAG), message);
            return;
        }
        if (allowByLevel) {
            int counter = counterPrimary + 97;
            counterSecondary = counter % 128;
            if (counter % 2 == 0) {
                getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG);
                throw null;
            }
            if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.DEBUG)) {
                Log.d(buildTag(messageTag), message);
            }
        }
    }

    /**
     * Log info message
     *
     * @param TAG  tag that associate with the sdk
     * @param message message that want to print
     */
    public static void logInfo(String TAG, String message) {
        int counter = counterPrimary + 79;
        counterSecondary = counter % 128;
        int parity = counter % 2;
        logInfoInternal(TAG, TAG, message, true);
        counterSecondary = (counterPrimary + 41) % 128;
    }

    // Forced logging prints every message regardless of the configured log level
    private static boolean isForceLogEnabled() {
        int counter = counterSecondary + 53;
        counterPrimary = counter % 128;
        boolean enabled;
        if (counter % 2 != 0) {
            enabled = Environment4.getInstance().isForceLogEnabled();
            int unused = 99 / 0;
        } else {
            enabled = Environment4.getInstance().isForceLogEnabled();
        }
        return enabled;
    }

    /**
     * Log error message
     *
     * @param TAG  tag that associate with the sdk
     * @param message message that want to print
     */
    public static void logErrorMessage(String TAG, String message) {
        counterSecondary = (counterPrimary + 97) % 128;
        logErrorThrowable(TAG, message, null);
        counterSecondary = (counterPrimary + 73) % 128;
    }

    /**
     * Log error message and throwable, printed only when forced logging is enabled
     *
     * @param TAG     tag that associate with the sdk
     * @param message     message that want to print
     * @param throwable throwable message that want to print
     */
    public static void logErrorDebugMode(String TAG, String message, Throwable throwable) {
        counterSecondary = (counterPrimary + 7) % 128;
        logErrorInternal(TAG, TAG, message, throwable, false);
        int counter = counterPrimary + 59;
        counterSecondary = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Log debug and value message, printed only when forced logging is enabled
     *
     * @param TAG  tag that associate with the sdk
     * @param message message that want to print
     */
    public static void logDebugValue(String TAG, String message, Object value) {
        counterPrimary = (counterSecondary + 61) % 128;
        logDebugDetailed(TAG, TAG, message, value, false);
        int counter = counterPrimary + 63;
        counterSecondary = counter % 128;
        if (counter % 2 == 0) {
            int unused = 56 / 0;
        }
    }

    private static void logErrorInternal(String TAG, String messageTag, String message, Throwable throwable, boolean allowByLevel) {
        if (isForceLogEnabled()) {
            counterSecondary = (counterPrimary + 37) % 128;
            Log.e(buildTag(TAG), message, throwable);
            return;
        }
        if (allowByLevel && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.ERROR)) {
            int counter = counterSecondary + 99;
            counterPrimary = counter % 128;
            if (counter % 2 != 0) {
                Log.e(buildTag(messageTag), message, throwable);
                throw null;
            }
            Log.e(buildTag(messageTag), message, throwable);
        }
    }

    /**
     * Log error and throwable message
     *
     * @param TAG  tag that associate with the sdk
     * @param message message that want to print
     */
    public static void logErrorThrowable(String TAG, String message, Throwable e) {
        counterSecondary = (counterPrimary + 81) % 128;
        logErrorInternal(TAG, TAG, message, e, true);
        int counter = counterPrimary + 39;
        counterSecondary = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    public static void logErrorWithFlag(String TAG, String messageTag, String message, boolean allowByLevel) {
        counterPrimary = (counterSecondary + 101) % 128;
        logErrorInternal(TAG, messageTag, message, null, allowByLevel);
        counterPrimary = (counterSecondary + 69) % 128;
    }

    private static String buildTag(String tag) {
        String str = new StringBuilder().append(
                decode((byte) ((ViewConfiguration.getWindowTouchSlop() >> 8) + 87), TextUtils.indexOf("", "", 0, 0) + 22,
                "")).append(tag).toString();
        int counter = counterPrimary + 19;
        counterSecondary = counter % 128;
        if (counter % 2 == 0) {
            int unused = 77 / 0;
        }
        return str;
    }

    private static void logInfoInternal(String TAG, String messageTag, String message, boolean responseLogLevel) {
        counterSecondary = (counterPrimary + 111) % 128;
        if (isForceLogEnabled()) {
            Log.i(buildTag(TAG), message);
            int counter = counterSecondary + 113;
            counterPrimary = counter % 128;
            if (counter % 2 != 0) {
                int unused = 46 / 0;
            }
            return;
        }
        if (responseLogLevel && getLogLevel().shouldPrintLog(ISAdQualityLogLevel.INFO)) {
            Log.i(buildTag(messageTag), message);
        }
        counterSecondary = (counterPrimary + 65) % 128;
    }

    /**
     * Log error and throwable message if the flag allows it by log level
     *
     * @param TAG  tag that associate with the sdk
     * @param message message that want to print
     */
    public static void logErrorConditional(String TAG, String message, Throwable e, boolean allowByLevel) {
        counterSecondary = (counterPrimary + 113) % 128;
        logErrorInternal(TAG, TAG, message, e, allowByLevel);
        int counter = counterPrimary + 109;
        counterSecondary = counter % 128;
        if (counter % 2 == 0) {
            int unused = 62 / 0;
        }
    }

    /**
     * Log info message, printed only when forced logging is enabled
     *
     * @param TAG  tag that associate with the sdk
     * @param message message that want to print
     */
    public static void logInfoIfDebug(String TAG, String message) {
        counterSecondary = (counterPrimary + 7) % 128;
        logInfoInternal(TAG, TAG, message, false);
        int counter = counterPrimary + 79;
        counterSecondary = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    private static void logVerboseInternal(String TAG, String messageTag, String message) {
        counterSecondary = (counterPrimary + 51) % 128;
        if (isForceLogEnabled()) {
            int counter = counterSecondary + 75;
            counterPrimary = counter % 128;
            if (counter % 2 != 0) {
                Log.v(buildTag(TAG), message);
                throw null;
            }
            Log.v(buildTag(TAG), message);
            return;
        }
        if (getLogLevel().shouldPrintLog(ISAdQualityLogLevel.VERBOSE)) {
            Log.v(buildTag(messageTag), message);
        }
        counterPrimary = (counterSecondary + 121) % 128;
    }

    /**
     * Log debug message
     *
     * @param TAG  tag that associate with the sdk
     * @param message message that want to print
     */
    public static void logDebugAlways(String TAG, String message) {
        counterSecondary = (counterPrimary + 41) % 128;
        logDebugInternal(TAG, TAG, message, null);
        int counter = counterPrimary + 61;
        counterSecondary = counter % 128;
        if (counter % 2 == 0) {
            throw null;
        }
    }

    /**
     * Log debug and value message
     *
     * @param TAG  tag that associate with the sdk
     * @param message message that want to print
     */
    public static void logDebugLevel(String TAG, String message, Object value) {
        int counter = counterPrimary + 121;
        counterSecondary = counter % 128;
        int parity = counter % 2;
        logDebugInternal(TAG, TAG, message, value);
        if (parity == 0) {
            throw null;
        }
        int next = counterSecondary + 115;
        counterPrimary = next % 128;
        if (next % 2 != 0) {
            int unused = 53 / 0;
        }
    }

    private static String decode(byte key, int length, String encoded) {
        char[] chars = encoded != null ? encoded.toCharArray() : null;
        String result;
        synchronized (DecodeState2.lock) {
            char[] table = decodeTable;
            char width = tableWidth;
            char[] decoded = new char[length];
            if (length % 2 != 0) {
                length--;
                decoded[length] = (char) (chars[length] - key);
            }
            if (length > 1) {
                DecodeState2.position = 0;
                while (DecodeState2.position < length) {
                    DecodeState2.first = chars[DecodeState2.position];
                    DecodeState2.second = chars[DecodeState2.position + 1];
                    if (DecodeState2.first == DecodeState2.second) {
                        decoded[DecodeState2.position] = (char) (DecodeState2.first - key);
                        decoded[DecodeState2.position + 1] = (char) (DecodeState2.second - key);
                    } else {
                        DecodeState2.firstQuot = DecodeState2.first / width;
                        DecodeState2.firstRem = DecodeState2.first % width;
                        DecodeState2.secondQuot = DecodeState2.second / width;
                        DecodeState2.secondRem = DecodeState2.second % width;
                        if (DecodeState2.firstRem == DecodeState2.secondRem) {
                            // same column: step both rows back by one, wrapping around
                            DecodeState2.firstQuot = ((DecodeState2.firstQuot + width) - 1) % width;
                            DecodeState2.secondQuot = ((DecodeState2.secondQuot + width) - 1) % width;
                            int firstIndex = DecodeState2.firstQuot * width + DecodeState2.firstRem;
                            int secondIndex = DecodeState2.secondQuot * width + DecodeState2.secondRem;
                            int position = DecodeState2.position;
                            decoded[position] = table[firstIndex];
                            decoded[position + 1] = table[secondIndex];
                        } else if (DecodeState2.firstQuot == DecodeState2.secondQuot) {
                            // same row: step both columns back by one, wrapping around
                            DecodeState2.firstRem = ((DecodeState2.firstRem + width) - 1) % width;
                            DecodeState2.secondRem = ((DecodeState2.secondRem + width) - 1) % width;
                            int firstIndex = DecodeState2.firstQuot * width + DecodeState2.firstRem;
                            int secondIndex = DecodeState2.secondQuot * width + DecodeState2.secondRem;
                            int position = DecodeState2.position;
                            decoded[position] = table[firstIndex];
                            decoded[position + 1] = table[secondIndex];
                        } else {
                            // rectangle: swap the columns
                            int firstIndex = DecodeState2.firstQuot * width + DecodeState2.secondRem;
                            int secondIndex = DecodeState2.secondQuot * width + DecodeState2.firstRem;
                            int position = DecodeState2.position;
                            decoded[position] = table[firstIndex];
                            decoded[position + 1] = table[secondIndex];
                        }
                    }
                    DecodeState2.position += 2;
                }
            }
            result = new String(decoded);
        }
        return result;
    }

    private static void logDebugInternal(String TAG, String messageTag, String message, Object value) {
        counterSecondary = (counterPrimary + 33) % 128;
        logDebugDetailed(TAG, messageTag, message, value, true);
        int counter = counterPrimary + 103;
        counterSecondary = counter % 128;
        if (counter % 2 == 0) {
            int unused = 86 / 0;
        }
    }

    private static ISAdQualityLogLevel getLogLevel() {
        counterPrimary = (counterSecondary + 43) % 128;
        ISAdQualityLogLevel level = Environment4.getInstance().getLogLevel();
        int counter = counterSecondary + 103;
        counterPrimary = counter % 128;
        if (counter % 2 != 0) {
            int unused = 34 / 0;
        }
        return level;
    }

    /**
     * Log error message, printed only when forced logging is enabled
     *
     * @param TAG  tag that associate with the sdk
     * @param message message that want to print
     */
    public static void logErrorNoThrowable(String TAG, String message) {
        int counter = counterSecondary + 69;
        counterPrimary = counter % 128;
        int parity = counter % 2;
        logErrorDebugMode(TAG, message, null);
        if (parity != 0) {
            int unused = 73 / 0;
        }
    }

    /**
     * Log error message if the flag allows it by log level
     *
     * @param TAG  tag that associate with the sdk
     * @param message message that want to print
     */
    public static void logErrorIfEnabled(String TAG, String message, boolean allowByLevel) {
        counterPrimary = (counterSecondary + 73) % 128;
        logErrorWithFlag(TAG, TAG, message, allowByLevel);
        counterPrimary = (counterSecondary + 95) % 128;
    }
}
