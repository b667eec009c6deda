package com.ironsource.adqualitysdk.sdk.bridge;

// Gives a value when asked (a field, a collection element, a map entry ...).
interface ValueSource<T> {
    T get();
}
