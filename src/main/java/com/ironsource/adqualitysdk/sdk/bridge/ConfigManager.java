/*
 * Provides one process-wide holder of a CacheStore and a ConfigReader, created lazily and under
 * synchronization by getInstance.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

public final class ConfigManager {

    private final CacheStore cache = new CacheStore();
    private final ConfigReader store = new ConfigReader();
    private static ConfigManager instance;

    private ConfigManager() {
    }

    /**
     * Drops the shared holder; the next getInstance builds fresh stores, while references obtained
     * earlier keep the old ones.
     */
    public static synchronized void resetInstance() {
        instance = null;
    }

    public static synchronized ConfigManager getInstance() {
        if (instance == null) {
            instance = new ConfigManager();
        }
        return instance;
    }

    public final ConfigReader getStore() {
        return store;
    }

    public final CacheStore getCache() {
        return cache;
    }
}
