/*
 * Queued SafeTask that delivers a successful server response to the listener held by the enclosing
 * EventTracker$10.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventTracker$10$5$1 extends SafeTask {
    private EventTracker$10$5 owner;
    private Response2 response;
    private String name;

    public EventTracker$10$5$1(EventTracker$10$5 eventTracker$10$5, Response2 serverEventResponse, String serverEventTrackingId) {
        super();
        this.owner = eventTracker$10$5;
        this.response = serverEventResponse;
        this.name = serverEventTrackingId;
    }

    @Override
    public final void execute() {
        // Reaches the listener through owner.this$1 and passes on the response and the name given
        // at construction.
        this.owner.this$1.val$listener.onResponse(this.response, this.name);
    }
}
