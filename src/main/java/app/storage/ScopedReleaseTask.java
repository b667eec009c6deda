/*
 * Runs a loader with its own cancellation flag, then removes its key from the store's map, whether
 * the load finished or threw.
 */
package app.storage;

import com.applovin.impl.sdk.t_2;

import app.gatekeeper.AppEventBridge;

import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

public final class ScopedReleaseTask implements Runnable {
    public final AtomicBoolean cancelled = new AtomicBoolean();
    public final t_2 loader;
    public final String key;
    public final AppEventBridge store;

    public ScopedReleaseTask(AppEventBridge store, String key, t_2 loader) {
        this.store = store;
        this.key = key;
        this.loader = loader;
    }

    @Override
    public final void run() {
        try {
            // The removal sits in finally, so a load that fails still frees the key for a later
            // task.
            this.loader.b(this.cancelled);
        } finally {
            ((Map) this.store.target).remove(this.key);
        }
    }
}
