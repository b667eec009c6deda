package com.ironsource.adqualitysdk.sdk.bridge;

// Small string steps of the script reader.
final class StringHelper {

    private StringHelper() {
    }

    // The text without the suffix, if it ends with it.
    static String removeSuffix(String text, String suffix) {
        return suffix != null && !suffix.isEmpty() && text.endsWith(suffix) ? text.substring(0, text.length() - suffix.length()) : text;
    }
}
