/*
 * Turns one rule object from the configuration JSON into an ad entry with an id, an ad type, raw
 * extras, a parameter list, a label and a url. Each key is built by decrypt. id, label and url go
 * through KeyUtil.decode, and the type string is parsed as an integer. The getters return the
 * fields and step the static cursor and position counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityAdType;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public final class AdEntry {
    /**
     * Per-class multiplier for this class's own decrypt, separate from the one in AdConfig.
     */
    private static long cipherKey = -3074391166344407280L;
    // Rolling counters updated on every call
    private static int cursor = 1;
    private static int position;
    private ISAdQualityAdType type;
    private String id;
    private JSONObject extras;
    private List<String> params;
    private String label;
    private String url;

    public AdEntry(final JSONObject json) {
        // Preset so that an empty type string leaves a defined type.
        this.type = ISAdQualityAdType.UNKNOWN;
        this.id = KeyUtil.decode(json.optString(decrypt("",
                ViewConfiguration.getTapTimeout() >> 16).intern()));
        final String typeStr = KeyUtil.decode(json.optString(decrypt("",
                TextUtils.getOffsetAfter("", 0)).intern()));
        if (!TextUtils.isEmpty((CharSequence)typeStr)) {
            // A non-empty type string must be a decimal integer, or Integer.parseInt throws
            // NumberFormatException and construction fails; the number goes to
            // ISAdQualityAdType.fromInt.
            this.type = ISAdQualityAdType.fromInt(Integer.parseInt(typeStr));
        }
        // Kept as the raw JSONObject without KeyUtil.decode; optJSONObject gives null when the key
        // is missing or not an object.
        this.extras = json.optJSONObject(decrypt("",
                android.os.Process.getThreadPriority(0) + 20 >> 6).intern());
        // A new ArrayList is passed to JsonUtils2.optStringList as the fallback list.
        this.params = JsonUtils2.optStringList(json, decrypt("",
                View.resolveSizeAndState(0, 0, 0)).intern(), new ArrayList<String>());
        this.label = KeyUtil.decode(json.optString(decrypt("",
                TextUtils.indexOf("", "", 0, 0)).intern()));
        this.url = KeyUtil.decode(json.optString(decrypt("",
                ViewConfiguration.getPressedStateDuration() >> 16).intern()));
    }

    public final String getUrl() {
        // From cursor 1, position becomes 80, and cursor then becomes (80 + 55) % 128 = 7.
        int current = position = (cursor + 79) % 128;
        String result = this.url;
        int step = current + 55;
        cursor = step % 128;
        if (step % 2 == 0) {
            int fault = 96 / 0;
        }
        return result;
    }

    public final String getId() {
        int step = position + 11;
        int next = step % 128;
        cursor = next;
        if (step % 2 == 0) {
            throw null;
        }
        String result = this.id;
        next += 121;
        position = next % 128;
        return result;
    }

    /**
     * Only cursor is stepped here, from position: position 0 gives 49.
     */
    public final List<String> getParams() {
        int current = position;
        List<String> result = this.params;
        cursor = (current + 49) % 128;
        return result;
    }

    public final JSONObject getExtras() {
        int current = position = (cursor + 43) % 128;
        JSONObject result = this.extras;
        int step = current + 37;
        cursor = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    public final String getLabel() {
        int current = cursor = (position + 87) % 128;
        String result = this.label;
        int step = current + 49;
        position = step % 128;
        if (step % 2 != 0) {
            int fault = 31 / 0;
        }
        return result;
    }

    public final ISAdQualityAdType getType() {
        int current = cursor = (position + 89) % 128;
        ISAdQualityAdType result = this.type;
        position = (current + 27) % 128;
        return result;
    }

    private static String decrypt(String key, int encryptedLength) {
        char[] x = key == null ? null : key.toCharArray();
        // Same lock as AdConfig.decrypt, because both step the shared static DecryptState.cursor
        // and index.
        synchronized (DecryptState.LOCK) {
            x = DecryptState.prepare(cipherKey, x, encryptedLength);

            // Unmask every character after the 4-character prefix
            DecryptState.cursor = 4;
            while (DecryptState.cursor < x.length) {
                int c = DecryptState.index = DecryptState.cursor - 4;
                x[DecryptState.cursor] ^= x[DecryptState.cursor % 4] ^ (c * cipherKey);
                DecryptState.cursor++;
            }

            // Strip the first 4 characters and return
            return new String(x, 4, x.length - 4);
        }
    }
}
