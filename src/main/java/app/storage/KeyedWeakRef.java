/*
 * A weak reference that also carries a string key, which can still be read after the referent is
 * collected and the reference is enqueued.
 */
package app.storage;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;

public final class KeyedWeakRef extends WeakReference {
    public final String key;

    public KeyedWeakRef(String key, Object obj, ReferenceQueue referenceQueue) {
        super(obj, referenceQueue);
        this.key = key;
    }
}
