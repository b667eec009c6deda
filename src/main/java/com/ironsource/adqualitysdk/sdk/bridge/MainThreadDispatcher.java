package com.ironsource.adqualitysdk.sdk.bridge;

// The name most callers give ComicKeyFunction, which posts SafeTasks to the main and worker threads.
final class MainThreadDispatcher extends ComicKeyFunction {

    private MainThreadDispatcher() {
    }

    public static void post(SafeTask task) {
        postToMainThread(task);
    }
}
