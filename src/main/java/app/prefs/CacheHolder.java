package app.prefs;

import androidx.collection.LruCache;

/**
 * Holds a shared LRU cache of five entries.
 */
public abstract class CacheHolder {
    public static final LruCache<Object, Object> CACHE = new LruCache<>(5);
}
