/*
 * Runs the owning listener's handler with its options and environment and the argument list that
 * onLayoutChange already built.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class LayoutChangeRunnable extends Task2 {

    private LayoutChangeListener owner;
    private List result;

    public LayoutChangeRunnable(LayoutChangeListener owner, List result) {
        this.owner = owner;
        this.result = result;
    }

    @Override
    public void run() {
        owner.handler.invoke(owner.options, owner.environment, result);
    }
}
