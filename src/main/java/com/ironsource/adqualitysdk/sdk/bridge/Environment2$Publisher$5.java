/*
 * A safe task that captures an EventSink, a JSON object and three values, and passes them to
 * publish only when it is run, not when it is built.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class Environment2$Publisher$5 extends SafeTask {
    private EventSink sink;
    private JSONObject json;
    private Object first;
    private Object second;
    private Object third;

    public Environment2$Publisher$5(EventSink sink, JSONObject json, Object first, Object second, Object third) {
        this.sink = sink;
        this.json = json;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        sink.publish(json, first, second, third);
    }
}
