/*
 * Callback for a generated event: it sends the event to the tracker's sink, then dispatches it
 * with a follow-up task that flushes the tracker.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

class EventTracker$5 implements EventGenerator.Callback {
    final EventTracker tracker;

    public EventTracker$5(EventTracker eventTracker) {
        this.tracker = eventTracker;
    }

    @Override
    public void onEventGenerated(JSONObject event) {
        EventTracker.getSink(this.tracker).send(event);
        // EventTracker$5$1 is passed to dispatchEvent as the step that performs the flush.
        EventTracker.dispatchEvent(this.tracker, event, new EventTracker$5$1(this));
    }
}
