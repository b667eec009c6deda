/*
 * SafeTask that asks the tracker captured by an EventTracker$5 to flush, so the flush can run as a
 * queued step.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventTracker$5$1 extends SafeTask {
    private EventTracker$5 owner;

    public EventTracker$5$1(EventTracker$5 eventTracker$5) {
        super();
        this.owner = eventTracker$5;
    }

    @Override
    public final void execute() {
        EventTracker.flush(this.owner.tracker);
    }
}
