package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// A function value of the script: called with the caller's variables, its environment and the
// argument values.
public interface Function3 {
    DataValue invoke(CallOptions options, Environment2 environment, List<Object> arguments);

    // The function as messages name it.
    default String describe() {
        return toString();
    }
}
