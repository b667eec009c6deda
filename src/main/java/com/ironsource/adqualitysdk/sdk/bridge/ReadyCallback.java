/*
 * Callback for a request deferred before activation: it removes itself from the sender's
 * EventCache and then replays the stored listener and provider through RequestSender.sendRequest.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ReadyCallback implements Callback {
    private InitTask outer;

    private ResponseListener listener;

    private RequestSender.ResultProvider callback;

    public ReadyCallback(final InitTask outer,
                   final ResponseListener listener,
                   final RequestSender.ResultProvider callback) {
        this.outer = outer;
        this.listener = listener;
        this.callback = callback;
    }

    @Override
    public final void onComplete() {
        // Removal comes before re-sending, so the cache no longer holds this callback once the
        // request is dispatched.
        RequestSender.cacheOf(outer.requestSender).remove(this);
        RequestSender.sendRequest(outer.requestSender, listener, callback);
    }

}
