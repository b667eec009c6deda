/*
 * Task that reports an integer error code, fixed at construction, to the owner's listener through
 * onError when it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class PendingLoader$3$4 extends SafeTask {
    private int code;
    private PendingLoader$3 owner;

    public PendingLoader$3$4(PendingLoader$3 o, int i) {
        super();
        this.owner = o;
        this.code = i;
    }

    @Override
    public final void execute() {
        owner.listener.onError(code);
    }
}
