package com.ironsource.adqualitysdk.sdk.bridge;

// Where a bridge payload comes from, as the script numbers it; its name is what the payload's
// JSON carries.
final class EventSource {
    private final int id;

    private EventSource(int id) {
        this.id = id;
    }

    static EventSource fromId(int id) {
        return new EventSource(id);
    }

    String getName() {
        return String.valueOf(id);
    }
}
