/*
 * SafeTask that hands one JSON payload to every EventReceiver in a list, in iteration order.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.Iterator;
import java.util.List;

import org.json.JSONObject;

final class EventTracker$2 extends SafeTask {
    private List listeners;
    private JSONObject eventPayload;

    public EventTracker$2(List list, JSONObject jSONObject) {
        super();
        this.listeners = list;
        this.eventPayload = jSONObject;
    }

    @Override
    public final void execute() {
        // The list is read when execute runs, not when the task is built; an element that is not
        // an EventReceiver raises ClassCastException.
        Iterator it = this.listeners.iterator();
        while (it.hasNext()) {
            ((EventReceiver) it.next()).onEventReceived(this.eventPayload);
        }
    }
}
