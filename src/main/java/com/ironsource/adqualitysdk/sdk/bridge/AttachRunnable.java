/*
 * Runs an attach or detach handler later: when run, it calls the chosen Function3 with the owning
 * listener's options and environment and the argument list built earlier.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class AttachRunnable extends Task2 {

    private AttachStateListener owner;
    private Function3 handler;
    private List result;

    public AttachRunnable(AttachStateListener owner, Function3 handler, List result) {
        this.owner = owner;
        this.handler = handler;
        this.result = result;
    }

    @Override
    public void run() {
        handler.invoke(owner.options, owner.environment, result);
    }
}
