/*
 * Callback for a generated paid event. It sends the event to the tracker's sink, then reports it
 * together with an encoding of the tracker's state, and EventTracker$10$5 handles the report's
 * result. The constructor captures the paid event properties, the listener list and the response
 * listener, which the result tasks reach through this object's fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

class EventTracker$10 implements EventGenerator.Callback {
    final EventTracker this$0;
    final JSONArray val$paidEventProperties;
    final List val$listeners;
    final ResponseListener val$listener;

    public EventTracker$10(EventTracker eventTracker, JSONArray paidEventProperties, List listeners, ResponseListener listener) {
        this.this$0 = eventTracker;
        this.val$paidEventProperties = paidEventProperties;
        this.val$listeners = listeners;
        this.val$listener = listener;
    }

    @Override
    public void onEventGenerated(JSONObject partialPaidEvent) {
        EventTracker.getSink(this.this$0).send(partialPaidEvent);
        // The state is encoded at report time, after the sink has already received the event.
        EventTracker.getReporter(this.this$0).report(EventTracker.getEncoder(this.this$0).encode(EventTracker.getState(this.this$0)), partialPaidEvent, new EventTracker$10$5(this));
    }
}
