/*
 * Task that, when run, hands the owner's callback a new empty list, so the callback receives an
 * empty, non-null list rather than nothing.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.ArrayList;

final class PendingLoader$1$2 extends SafeTask {
    private PendingLoader$1 owner;

    public PendingLoader$1$2(PendingLoader$1 o) {
        super();
        this.owner = o;
    }

    @Override
    public final void execute() {
        owner.callback.onLoaded(new ArrayList());
    }
}
