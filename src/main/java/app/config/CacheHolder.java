/*
 * Builds a holder with a default cache source, an empty listener list and a store of kind 4. It
 * then registers a DecoderHelper on the deferred value.
 */
package app.config;

import app.cache.CacheSource;
import app.cache.DefaultCacheSource;
import app.deferred.DeferredValue;
import app.store.EventStore;
import app.transition.DefaultTransitionSpec;

import java.util.ArrayList;

public final class CacheHolder {
    public volatile CacheSource cache;
    public final ArrayList listeners;
    public volatile EventStore store;

    public CacheHolder(DeferredValue deferred) {
        DefaultCacheSource source = new DefaultCacheSource();
        DefaultTransitionSpec transitionSpec = new DefaultTransitionSpec(4);
        this.cache = source;
        this.listeners = new ArrayList<>();
        this.store = transitionSpec;
        // Registered after every field is assigned, in case the helper runs at once and reads
        // them.
        deferred.whenAvailable(new DecoderHelper(this));
    }
}
