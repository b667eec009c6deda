/*
 * Memoizes an AppProvider. of() wraps a factory unless it is already a ScopedProvider. get()
 * creates the value under a lock on first use, stores it in a volatile field and then drops the
 * factory.
 */
package app.inject;

import app.di.InstanceProvider;

public final class ScopedProvider implements InstanceProvider {
    /**
     * Sentinel for "not created yet", distinct from every real value including null.
     */
    public static final Object UNSET = new Object();
    public volatile AppProvider factory;
    public volatile Object instance;

    public static InstanceProvider of(AppProvider appProvider) {
        // An already scoped provider is returned as is, so it is never wrapped twice.
        if ((Object) appProvider instanceof ScopedProvider) {
            return appProvider;
        }
        ScopedProvider provider = new ScopedProvider();
        provider.instance = UNSET;
        provider.factory = appProvider;
        return provider;
    }

    @Override
    public final Object get() {
        Object current = this.instance;
        // Lock-free fast path: once instance is published, the volatile read returns it directly.
        if (current == UNSET) {
            synchronized (this) {
                current = this.instance;
                Object unset = UNSET;
                if (current == unset) {
                    Object created = this.factory.get();
                    // Re-read after the factory runs, because the lock is reentrant and a
                    // recursive get() on this provider may already have stored a value. An
                    // identical result is accepted and a different one throws.
                    Object existing = this.instance;
                    if (existing != unset && existing != created) {
                        throw new IllegalStateException("Scoped provider was invoked recursively returning different results: " + existing + " & " + created + ". This is likely due to a circular dependency.");
                    }
                    this.instance = created;
                    // The factory is released because instance is no longer UNSET, so it is not
                    // needed again.
                    this.factory = null;
                    current = created;
                }
            }
        }
        return current;
    }
}
