package com.ironsource.adqualitysdk.sdk.bridge;

import java.util.List;

import org.json.JSONObject;

// The host's listener of the SDK's events; it also gives the parameters each request carries.
interface EventListener {
    void onEvent(String eventName);

    void onEvent(String eventName, List<Object> eventArgs);

    JSONObject getExtraParams();

    JSONObject getCommonParams();
}
