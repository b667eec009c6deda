package com.ironsource.adqualitysdk.sdk.bridge;

// A callback FrameDispatcher runs on each frame while it is added; it is also the key it is
// added and removed under.
interface CallbackKey {
    void run();

    default void invoke() {
        run();
    }
}
