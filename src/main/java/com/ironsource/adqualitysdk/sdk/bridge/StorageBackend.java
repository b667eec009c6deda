package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.HashMap;
import java.util.Map;

// The key-value store under AsyncStorage: the app's private preferences file of the database
// and store names given.
final class StorageBackend {
    private final SharedPreferences preferences;

    StorageBackend(Context context, String databaseName, String storeName) {
        this.preferences = context.getSharedPreferences(databaseName + "." + storeName, Context.MODE_PRIVATE);
    }

    String get(String key) {
        return preferences.getString(key, null);
    }

    void put(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }

    void delete(String key) {
        preferences.edit().remove(key).apply();
    }

    // The length of the value stored under the key, 0 when there is none.
    int length(String key) {
        String value = get(key);
        return value != null ? value.length() : 0;
    }

    // The entries whose keys start with the prefix, at most limit of them (all for a negative
    // limit).
    HashMap<String, String> readMap(String prefix, int limit) {
        HashMap<String, String> map = new HashMap<>();
        for (Map.Entry<String, ?> entry : preferences.getAll().entrySet()) {
            if (limit >= 0 && map.size() >= limit) {
                break;
            }
            if ((prefix == null || entry.getKey().startsWith(prefix)) && entry.getValue() instanceof String) {
                map.put(entry.getKey(), (String) entry.getValue());
            }
        }
        return map;
    }
}
