// Stand-in for the Facebook SDK's SessionEventsState (minified as v_2): accumulates events in memory.
package com.facebook.appevents;

import java.util.ArrayList;
import java.util.List;

public class v_2 {
    private final Object attributionIdentifiers;
    private final String anonymousAppDeviceGUID;
    private final List<e> events = new ArrayList<>();

    public v_2(Object attributionIdentifiers, String anonymousAppDeviceGUID) {
        this.attributionIdentifiers = attributionIdentifiers;
        this.anonymousAppDeviceGUID = anonymousAppDeviceGUID;
    }

    public synchronized void a(e event) { events.add(event); }

    public synchronized int b() { return events.size(); }
}
