/*
 * SafeTask that reports a failed server response to the same listener the success task uses,
 * through onFailure.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.io.UnsupportedEncodingException;

final class EventTracker$10$5$2 extends SafeTask {
    private EventTracker$10$5 owner;
    private Response2 response;

    public EventTracker$10$5$2(EventTracker$10$5 eventTracker$10$5, Response2 serverEventResponse) {
        super();
        this.owner = eventTracker$10$5;
        this.response = serverEventResponse;
    }

    @Override
    public final void execute() throws UnsupportedEncodingException {
        // Only the response is passed; no name is forwarded, unlike on the success path.
        this.owner.this$1.val$listener.onFailure(this.response);
    }
}
