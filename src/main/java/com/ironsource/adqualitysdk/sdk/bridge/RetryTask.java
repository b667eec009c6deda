/*
 * Sends the owner's request again by calling its callbacks' sendRequest with its context and
 * settings and false; ResponseHandler posts this to a worker after a delay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class RetryTask extends SafeTask {
    private ResponseHandler owner;

    public RetryTask(ResponseHandler owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        ResponseHandler owner = this.owner;
        owner.callbacks.sendRequest(owner.context, owner.settings, false);
    }
}
