/*
 * Bridge handler that dispatches to a named operation on the shared BridgeBase, taking the
 * operation name from the call arguments.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class InvokeWithFirstArgHandler implements BridgeBase.Handler2 {
    private BridgeBase base;

    public InvokeWithFirstArgHandler(BridgeBase base) {
        this.base = base;
    }

    @Override
    public Object invoke(List<Object> args, CallContext callContext) {
        // Needs at least one argument, and it must be a String: an empty list throws
        // IndexOutOfBoundsException, and any other type throws ClassCastException.
        String methodName = (String) args.get(0);
        return BridgeBase.invokeNamed(base, methodName);
    }
}
