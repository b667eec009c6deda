package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

// An object a script can send a command to (a name and its arguments). The implementations name
// the method invoke, invokeMethod or dispatchCall: each default leads to the next, so the one an
// implementation overrides is the one that runs.
public interface CommandHandler {
    default Object invoke(String command, List<Object> args, CallContext context) {
        return invokeMethod(command, args, context);
    }

    default Object invokeMethod(String command, List<Object> args, CallContext context) {
        return dispatchCall(command, args, context);
    }

    default Object dispatchCall(String command, List<Object> args, CallContext context) {
        return invoke(command, args, context);
    }
}
