package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

// The SDK's store of what it is to send, in the app's private files. Requests made before it is
// activated wait on it: each waits as a Callback, told once it is activated.
final class EventCache {
    private final Context context;
    private final List<Callback> waiting = new ArrayList<>();
    private boolean active;

    EventCache(Context context) {
        this.context = context;
    }

    Context getContext() {
        return context;
    }

    void activate() {
        List<Callback> ready;
        synchronized (this) {
            active = true;
            ready = new ArrayList<>(waiting);
            waiting.clear();
        }
        for (Callback callback : ready) {
            callback.onComplete();
        }
    }

    synchronized boolean isActive() {
        return active;
    }

    // Waits for the activation; a callback added once active is told at once.
    void add(Callback callback) {
        synchronized (this) {
            if (!active) {
                waiting.add(callback);
                return;
            }
        }
        callback.onComplete();
    }

    synchronized void remove(Callback callback) {
        waiting.remove(callback);
    }

    void unregister(Callback callback) {
        remove(callback);
    }
}
