package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Receives the events of an ad's view (T, e.g. a WebView) in its screen (U, e.g. the activity),
// each with the JSON the SDK's script gave it; the Environment2 tasks deliver them.
interface EventSink<T, U> {
    void emit(JSONObject json, T view, U screen);

    void log(JSONObject json, T view, U screen);

    void record(JSONObject json, T view, U screen);

    void store(JSONObject json, T view, U screen);

    void track(JSONObject json, T view, U screen);

    void storeBatch(JSONObject json, T view, Object extra, U screen);

    void publish(JSONObject json, T view, Object extra, U screen);

    void send(JSONObject json, T view, Object extra, U screen);
}
