/*
 * Hands out one shared store per storage path and name, kept in a static map so every provider
 * with the same name gets the same instance. The constructor checks its inputs and fixes the
 * folder under the app's files directory. getStore looks in the map first and creates a store
 * under a class-wide lock only when the lookup misses.
 */
package app.storage;

import android.app.Application;

import app.storage.FastKV;

import java.util.concurrent.ConcurrentHashMap;

public final class KvStoreProvider {
    public static final ConcurrentHashMap instances = new ConcurrentHashMap();
    public final String name;
    public final String storagePath;

    public KvStoreProvider(Application application, String name) {
        if (application == null) {
            throw new IllegalArgumentException("context is null");
        }
        if (name.isEmpty()) {
            throw new IllegalArgumentException("name is empty");
        }
        this.storagePath = application.getFilesDir().getAbsolutePath() + "/fastkv/";
        this.name = name;
    }

    public final FastKV getStore() {
        String path = this.storagePath;
        String storeName = this.name;
        String key = path + storeName;
        ConcurrentHashMap concurrentHashMap = instances;
        FastKV fastKV = (FastKV) concurrentHashMap.get(key);
        if (fastKV == null) {
            synchronized (KvStoreProvider.class) {
                // The map is checked again inside the lock so that two threads missing at the same
                // time create only one store.
                fastKV = (FastKV) concurrentHashMap.get(key);
                if (fastKV == null) {
                    fastKV = new FastKV(path, storeName, null, 0);
                    concurrentHashMap.put(key, fastKV);
                }
            }
        }
        return fastKV;
    }
}
