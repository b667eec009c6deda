package com.ironsource.adqualitysdk.sdk.bridge;

import java.lang.reflect.Field;

// Gives a value when asked (a field, a collection element, a map entry ...).
interface ValueSource<T> {
    T get();

    // The field the value is read from, null when it is not read from a field.
    default Field getField() {
        return null;
    }
}
