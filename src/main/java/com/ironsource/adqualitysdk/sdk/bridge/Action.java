package com.ironsource.adqualitysdk.sdk.bridge;

// A statement of the SDK's script language (a block, a loop, a branch ...): executing it gives
// the value of what ran last.
public abstract class Action {

    public abstract DataValue execute(CallOptions options, Environment2 environment);
}
