/*
 * A safe task that captures an EventSink, a JSON object and two values, then calls log with them
 * once it is run.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

final class Environment2$Logger$5 extends SafeTask {
    private EventSink sink;
    private JSONObject json;
    private Object first;
    private Object second;

    public Environment2$Logger$5(EventSink sink, JSONObject json, Object first, Object second) {
        this.sink = sink;
        this.json = json;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        sink.log(json, first, second);
    }
}
