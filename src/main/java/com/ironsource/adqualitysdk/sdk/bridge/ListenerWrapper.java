package com.ironsource.adqualitysdk.sdk.bridge;

// Base of the wrappers that put the SDK's handler in front of a listener the app set on a view or
// player: the wrapper calls the handler, then the listener it holds.
abstract class ListenerWrapper<T> {
    private final T listener;

    ListenerWrapper(T listener) {
        this.listener = listener;
    }

    public final T getListener() {
        return listener;
    }
}
