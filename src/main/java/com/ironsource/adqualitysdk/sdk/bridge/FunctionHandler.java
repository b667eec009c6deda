package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// Runs the SDK's built-in function of a name for a script (FunctionDispatcher).
public interface FunctionHandler {
    Object invoke(Environment2 environment, String function, List<Object> arguments, CallOptions options);
}
