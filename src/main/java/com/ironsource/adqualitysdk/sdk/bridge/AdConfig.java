/*
 * Parses one JSON object into a named ad configuration with a url, an enabled flag, tags, AdEntry
 * rules, DeviceConfig settings and OverrideConfig overrides. Each JSON key is a string that
 * decrypt builds at run time. String values pass through KeyUtil.decode before they are stored.
 * orEmptyList and orEmptyMap turn a null result from the JsonUtils2 helpers into a new empty
 * collection. The getters return the stored fields and step the static cursor and position
 * counters modulo 128, which all instances share.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

public final class AdConfig {
    // Rolling counters updated on every call
    private static int cursor = 1;
    /**
     * Multiplier mixed into each unmasked character by decrypt; the compound XOR narrows the long
     * product to a char.
     */
    private static long cipherKey = -8146125812874780712L;
    /**
     * Static like cursor, so every instance and every getter call advance the same pair of values.
     */
    private static int position;
    private String name;
    private String url;
    private boolean enabled;
    private List<String> tags;
    private List<AdEntry> rules;
    private Map<String, DeviceConfig> settings;
    /**
     * Each OverrideConfig gets the constructor's source argument and the map key it is stored
     * under.
     */
    private Map<String, OverrideConfig> overrides;

    public AdConfig(final String source, final String name, final JSONObject json) {
        this.name = KeyUtil.decode(name);
        // intern returns the pooled copy of each derived key, so equal key text yields one shared
        // String instance.
        this.url = KeyUtil.decode(json.optString(decrypt("",
                ExpandableListView.getPackedPositionGroup(0L)).intern()));
        this.enabled = json.optBoolean(decrypt("",
                View.combineMeasuredStates(0, 0)).intern());
        long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
        // An anonymous mapper decodes each element of the tag array; a null result from
        // mapJsonArray becomes an empty list.
        this.tags = orEmptyList(JsonUtils2.mapJsonArray(json.optJSONArray(decrypt("",
                -1 - (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1)).intern()), new JsonUtils2.JsonElementMapper() {
            @Override
            public final Object mapElement(final JSONArray array, final int index) {
                return KeyUtil.decode(array.optString(index));
            }
        }));
        this.rules = orEmptyList(JsonUtils2.mapJsonArray(json.optJSONArray(decrypt("",
                KeyEvent.keyCodeFromString("")).intern()), new JsonUtils2.JsonElementMapper() {
            @Override
            public final Object mapElement(final JSONArray array, final int index) {
                return new AdEntry(array.optJSONObject(index));
            }
        }));
        this.settings = orEmptyMap(JsonUtils2.jsonObjectToMap(json.optJSONObject(decrypt("",
                ExpandableListView.getPackedPositionGroup(0L)).intern()), new JsonUtils2.JsonValueMapper() {
            @Override
            public final Object mapValue(final JSONObject json, final String key) {
                return new DeviceConfig(json.optJSONObject(key));
            }
        }));
        this.overrides = orEmptyMap(JsonUtils2.jsonObjectToMap(json.optJSONObject(decrypt("",
                ViewConfiguration.getLongPressTimeout() >> 16).intern()), new JsonUtils2.JsonValueMapper() {
            @Override
            public final Object mapValue(final JSONObject json, final String key) {
                return new OverrideConfig(source, key, json.optJSONObject(key));
            }
        }));
    }

    /**
     * Returns the given map, or a new HashMap when the mapping helper returned null, so settings
     * and overrides do not hold null on that path.
     */
    private static <K, V> Map<K, V> orEmptyMap(final Map<K, V> map) {
        if (map != null) {
            int step = cursor + 93;
            // position becomes (cursor + 93) % 128; with cursor at its initial 1 that is 94.
            position = step % 128;
            if (step % 2 != 0) {
                throw null;
            }
            return map;
        }
        HashMap<K, V> empty = new HashMap<>();
        // On the empty path cursor is taken from position instead: position 94 gives (94 + 87) %
        // 128 = 53.
        cursor = (position + 87) % 128;
        return empty;
    }

    /**
     * Same null-to-empty rule as orEmptyMap, but the counter step comes before the null check.
     */
    private static <T> List<T> orEmptyList(final List<T> list) {
        int current = position;
        int step = current + 87;
        cursor = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        if (list != null) {
            current += 11;
            cursor = current % 128;
            return list;
        }
        return new ArrayList<>();
    }

    /**
     * Returns the stored map object itself, so a caller that changes it changes this config.
     */
    public final Map<String, DeviceConfig> getSettings() {
        int current = cursor;
        Map<String, DeviceConfig> map = this.settings;
        int step = current + 27;
        position = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return map;
    }

    public final String getName() {
        int step = cursor + 17;
        position = step % 128;
        String result;
        if (step % 2 != 0) {
            result = this.name;
            int fault = 20 / 0;
        } else {
            result = this.name;
        }
        return result;
    }

    public final List<AdEntry> getRules() {
        // Steps both counters: from position 0, cursor becomes 33 and position becomes (33 + 15) %
        // 128 = 48.
        int current = cursor = (position + 33) % 128;
        List<AdEntry> result = this.rules;
        position = (current + 15) % 128;
        return result;
    }

    public final boolean isEnabled() {
        int current = position = (cursor + 3) % 128;
        boolean result = this.enabled;
        cursor = (current + 11) % 128;
        return result;
    }

    public final List<String> getTags() {
        int current = cursor;
        int step = current + 115;
        position = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        List<String> result = this.tags;
        current += 33;
        position = current % 128;
        return result;
    }

    public final Map<String, OverrideConfig> getOverrides() {
        int step = cursor + 81;
        position = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return this.overrides;
    }

    public final String getUrl() {
        int step = cursor + 107;
        int next = step % 128;
        position = next;
        if (step % 2 != 0) {
            throw null;
        }
        String result = this.url;
        next += 85;
        cursor = next % 128;
        return result;
    }

    /**
     * Decodes an obfuscated string constant.
     */
    private static String decrypt(String key, int encryptedLength) {
        char[] x = key == null ? null : key.toCharArray();
        // DecryptState.cursor and index are static and are also used by AdEntry.decrypt, which
        // locks the same DecryptState.LOCK.
        synchronized (DecryptState.LOCK) {
            x = DecryptState.prepare(cipherKey, x, encryptedLength);

            // Unmask every character after the 4-character prefix
            DecryptState.cursor = 4;
            while (DecryptState.cursor < x.length) {
                int c = DecryptState.index = DecryptState.cursor - 4;
                // The first four characters act as a repeating mask: at cursor 6 the character is
                // XORed with x[2] and with 2 * cipherKey, and the result is narrowed back to a
                // char.
                x[DecryptState.cursor] ^= x[DecryptState.cursor % 4] ^ (c * cipherKey);
                DecryptState.cursor++;
            }

            // Strip the first 4 characters and return
            return new String(x, 4, x.length - 4);
        }
    }
}
