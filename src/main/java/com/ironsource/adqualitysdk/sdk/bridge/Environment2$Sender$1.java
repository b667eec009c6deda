/*
 * A safe task that captures an EventSink, a JSON object and three values, and passes them to send
 * only when it is run, not when it is built.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class Environment2$Sender$1 extends SafeTask {
    private EventSink sink;
    private JSONObject json;
    private Object first;
    private Object second;
    private Object third;

    public Environment2$Sender$1(EventSink sink, JSONObject json, Object first, Object second, Object third) {
        this.sink = sink;
        this.json = json;
        this.first = first;
        this.second = second;
        this.third = third;
    }

    @Override
    public final void run() {
        sink.send(json, first, second, third);
    }
}
