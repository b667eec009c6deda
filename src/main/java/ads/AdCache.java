/*
 * LRU cache in which sizeOf counts each entry as 1, so maxSize is an entry count; create returns
 * null, so a missing key stays missing.
 */
package ads;

import android.util.LruCache;

public final class AdCache extends LruCache {
    public AdCache(int maxSize) {
        super(maxSize);
    }

    @Override
    public final Object create(Object key) {
        return null;
    }

    @Override
    public final void entryRemoved(boolean evicted, Object key, Object oldValue, Object newValue) {
    }

    @Override
    public final int sizeOf(Object key, Object value) {
        return 1;
    }

}
