package com.ironsource.adqualitysdk.sdk.bridge;

// A test on the value a ValueSource gives.
interface ValuePredicate {
    boolean matches(ValueSource source);
}
