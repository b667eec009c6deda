package com.ironsource.adqualitysdk.sdk.bridge;

// Where the SDK reports what went wrong inside it: the report goes to the SDK's error log.
final class ErrorReporter {

    private ErrorReporter() {
    }

    static void report(String tag, String message, Throwable error, boolean allowByLevel) {
        AdQualityLogger.logErrorConditional(tag, message, error, allowByLevel);
    }

    static void report(String tag, String message, Throwable error, boolean allowByLevel, boolean send) {
        report(tag, message, error, allowByLevel);
    }

    static void report(String category, String source, String message, Throwable error) {
        report(category + " " + source, message, error, false);
    }

    static void report(String tag, String message, String hash, Throwable error, Object extra, boolean allowByLevel) {
        report(tag, message + " (" + hash + ")" + (extra != null ? " " + extra : ""), error, allowByLevel);
    }

    // An error the SDK's web script reported: its tag, message, stack and details.
    static void reportData(String tag, String message, String stack, String details) {
        AdQualityLogger.logErrorWithFlag(tag, message, stack + " " + details, false);
    }
}
