// Stand-in for Play services' AccountChangeEventsResponse: the account change events found.
package com.google.android.gms.auth;

import java.util.Collections;
import java.util.List;

public class AccountChangeEventsResponse {
    private final List<Object> events;

    public AccountChangeEventsResponse(List<Object> events) {
        this.events = events == null ? Collections.emptyList() : events;
    }

    public List<Object> getEvents() {
        return events;
    }
}
