package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// What a bridge's function calls back when the ad network's SDK reports an event: the script
// hears it as a call of the name with the arguments.
public interface CallContext {
    void onCall(String name, List<Object> args);
}
