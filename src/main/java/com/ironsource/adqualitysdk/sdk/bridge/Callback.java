package com.ironsource.adqualitysdk.sdk.bridge;

// Told when what it waits for is ready (EventCache's activation).
interface Callback {
    void onComplete();
}
