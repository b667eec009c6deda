package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Told of the events of an ad's view (K) in its container (T), each with the JSON the SDK's
// script gave it (TabContent, NoOpWebViewListener); the ...WithData events carry one value more.
public interface ComicCardWrapper<K, T> {
    void apply(JSONObject params, K view, T container);

    void handle(JSONObject params, K view, T container);

    void process(JSONObject params, K view, T container);

    void report(JSONObject params, K view, T container);

    void dispatch(JSONObject params, K view, T container);

    void applyWithData(JSONObject params, K view, Object data, T container);

    void processWithData(JSONObject params, K view, Object data, T container);

    void reportWithData(JSONObject params, K view, Object data, T container);
}
