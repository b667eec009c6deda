/*
 * Bridge handler that renames the shared BridgeBase from a String found in the call's arguments,
 * then returns the name read back from that base.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class InvokeAndReturnOwnerHandler implements BridgeBase.Handler2 {
    private BridgeBase base;

    public InvokeAndReturnOwnerHandler(BridgeBase base) {
        this.base = base;
    }

    @Override
    public Object invoke(List<Object> args, CallContext callContext) {
        // The name is set before it is read, so the returned name reflects this call.
        base.setName(BridgeBase.getArg(args, String.class));

        return BridgeBase.getName(base);
    }
}
