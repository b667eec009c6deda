package com.ironsource.adqualitysdk.sdk.bridge;

// Turns the names and strings read from the SDK's config into the keys compared with them.
final class KeyUtil {

    private KeyUtil() {
    }

    // A config string as a key: interned, so equal names are the same object; null stays null.
    static String decode(String value) {
        return value == null ? null : value.intern();
    }

    // Like decode, but an empty string (what optString gives for a missing key) is null.
    static String decodeValue(String value) {
        return value == null || value.isEmpty() ? null : value.intern();
    }

    // A name of the expression language without surrounding blanks, interned.
    static String normalize(String name) {
        return name == null ? null : name.trim().intern();
    }

    // The variable a dotted path names: its last part.
    static String toKey(String path) {
        return path.substring(path.lastIndexOf('.') + 1);
    }
}
