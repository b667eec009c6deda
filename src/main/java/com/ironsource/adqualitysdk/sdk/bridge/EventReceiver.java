package com.ironsource.adqualitysdk.sdk.bridge;

import org.json.JSONObject;

// Told of each event the tracker sends (EventTracker$2 hands the payload to every one).
interface EventReceiver {
    void onEventReceived(JSONObject payload);
}
