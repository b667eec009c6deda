/*
 * Bridge handler that ignores its arguments and call context and returns whatever the shared
 * BridgeBase currently reports as its result.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class InvokeHandler implements BridgeBase.Handler2 {
    private BridgeBase base;

    public InvokeHandler(BridgeBase base) {
        this.base = base;
    }

    @Override
    public Object invoke(List<Object> args, CallContext callContext) {
        return base.getResult();
    }
}
