/*
 * Task that delivers a list captured at construction to the owner's callback when it runs; the
 * reference is stored and passed on as is.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

final class PendingLoader$1$3 extends SafeTask {
    private PendingLoader$1 owner;
    private List items;

    public PendingLoader$1$3(PendingLoader$1 pendingLoader$1, List list) {
        super();
        this.owner = pendingLoader$1;
        this.items = list;
    }

    @Override
    public final void execute() {
        owner.callback.onLoaded(items);
    }
}
