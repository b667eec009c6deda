/*
 * Copies, merges, converts and truncates org.json objects and arrays, and builds a small event
 * object with four numeric entries. Copy and merge go through copyJsonStripped and
 * mergeJsonFiltered, which can drop the ConfigKeys.STRIPPED_KEY entry. List and map conversions go
 * through mapJsonArray and jsonObjectToMap, each driven by a mapper callback. Truncation recurses:
 * truncateStringsExcept calls truncateStringValue per key, which calls truncateValue, which
 * descends into nested objects via truncateAllStrings and into arrays via truncateArrayStrings.
 * Most methods also write the shared static counters opCounter and opIndex, and key names and log
 * text come from decryptString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.ImageFormat;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import com.safedk.android.internal.partials.IronSourceVideoBridge;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class JsonUtils2 {
    /**
     * Shared static counters; every update takes a sum modulo 128, so after any write each holds a
     * value in 0..127.
     */
    private static int opCounter = 0;
    private static int opIndex = 1;

    /**
     * Constant XORed into every character that decryptString produces, together with the
     * per-position product of the seed.
     */
    private static long xorSeed = 5533151719189990705L;

    /**
     * Plain copy that delegates with stripSecret false, so any ConfigKeys.STRIPPED_KEY entry is
     * kept.
     */
    public static JSONObject copyJson(JSONObject source) {
        int i = opIndex + 107;
        opCounter = i % 128;
        int i2 = i % 2;
        return copyJsonStripped(source, false);
    }

    /**
     * Returns an object built by jsonObjectInit rather than source itself; a null source or a
     * JSONException while rebuilding from source.toString() yields a fresh empty object instead of
     * an exception.
     */
    public static JSONObject copyJsonStripped(JSONObject source, boolean stripSecret) {
        opIndex = (opCounter + 43) % 128;
        if (source != null) {
            try {
                JSONObject copy = IronSourceVideoBridge.jsonObjectInit(source.toString());
                if (stripSecret) {
                    int i = opCounter + 49;
                    opIndex = i % 128;
                    // The removal acts on copy only, so source keeps its STRIPPED_KEY entry.
                    copy.remove(ConfigKeys.STRIPPED_KEY);
                    if (i % 2 == 0) {
                        int i2 = 39 / 0;
                    }
                }
                opIndex = (opCounter + 109) % 128;
                return copy;
            } catch (JSONException e) {
                return IronSourceVideoBridge.jsonObjectInit();
            }
        }
        return IronSourceVideoBridge.jsonObjectInit();
    }

    /**
     * Merge without stripping: each source entry overwrites the entry with the same key in target.
     */
    public static void mergeJson(JSONObject target, JSONObject source) {
        opCounter = (opIndex + 101) % 128;
        mergeJsonFiltered(target, source, false);
        int i = opIndex + 105;
        opCounter = i % 128;
        if (i % 2 != 0) {
            int i2 = 94 / 0;
        }
    }

    /**
     * Truncates every string in jsonObject and in its nested containers, because a null ignore
     * list makes truncateStringsExcept skip no key.
     */
    private static void truncateAllStrings(JSONObject jsonObject, int maxLength) {
        opIndex = (opCounter + 35) % 128;
        truncateStringsExcept(jsonObject, maxLength, null);
        int i = opCounter + 7;
        opIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    /**
     * Returns null for a null array, otherwise the list from jsonArrayToList; the cast there is
     * unchecked, so non-string elements pass through as they are.
     */
    public static List<String> jsonArrayToStringList(JSONArray jsonArray) {
        int i = opCounter + 71;
        int i1 = i % 128;
        opIndex = i1;
        if (i % 2 == 0) {
            int i2 = 45 / 0;
            if (jsonArray != null) {
                return jsonArrayToList(jsonArray);
            }
        } else if (jsonArray != null) {
            return jsonArrayToList(jsonArray);
        }
        i1 += 55;
        opCounter = i1 % 128;
        if (i1 % 2 != 0) {
            int i2 = 72 / 0;
        }
        return null;
    }

    /**
     * Keeps each element exactly as JSONArray.opt returns it, cast unchecked to T; an element that
     * opt returns as null is dropped by mapJsonArray.
     */
    public static <T> List<T> jsonArrayToList(JSONArray jsonArray) {
        List<T> mapJsonArray = mapJsonArray(jsonArray, new JsonElementMapper<T>() {
            @Override
            public T mapElement(JSONArray array, int index) {
                return (T) array.opt(index);
            }
        });
        int i = opCounter + 95;
        opIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return mapJsonArray;
    }

    /**
     * A nested object or array is truncated in place by truncateValue and yields null, so nothing
     * is written back for it, and numbers or booleans also yield null and stay unchanged. An empty
     * string result is stored as null, and JSONObject.put with a null value removes the mapping,
     * so a key holding an empty string disappears. Example: maxLength 3 turns "abcdef" into "abc"
     * plus the suffix.
     */
    private static void truncateStringValue(JSONObject map, String key, int maxLength) throws JSONException {
        opCounter = (opIndex + 49) % 128;
        String value = truncateValue(map.opt(key), maxLength);
        if (value != null) {
            if (value.equals("")) {
                int i = opCounter + 95;
                opIndex = i % 128;
                if (i % 2 == 0) {
                    throw null;
                }
                value = null;
            }
            map.put(key, value);
            opIndex = (opCounter + 9) % 128;
        }
    }

    /**
     * Returns null for a null object, otherwise a new HashMap with one entry per key; a mapper
     * that returns null still stores the key with a null value.
     */
    public static <T> Map<String, T> jsonObjectToMap(JSONObject jsonObject, JsonValueMapper<T> valueMapper) {
        opIndex = (opCounter + 49) % 128;
        if (opIndex % 2 == 0) {
            int i = 89 / 0;
            if (jsonObject == null) {
                return null;
            }
        } else if (jsonObject == null) {
            return null;
        }
        Map<String, T> accumulator = new HashMap();
        Iterator<String> keys = jsonObject.keys();
        while (keys.hasNext()) {
            opIndex = (opCounter + 17) % 128;
            String key = keys.next();
            accumulator.put(key, valueMapper.mapValue(jsonObject, key));
        }
        return accumulator;
    }

    /**
     * Returns fallback only when key is missing or its value is not an array. A present but empty
     * array gives an empty list rather than fallback. jsonObject must not be null.
     */
    public static List<String> optStringList(JSONObject jsonObject, String key, List<String> fallback) {
        int i = opCounter + 91;
        opIndex = i % 128;
        if (i % 2 == 0) {
            jsonObject.optJSONArray(key);
            throw null;
        }
        JSONArray stringListJsonArray = jsonObject.optJSONArray(key);
        if (stringListJsonArray == null) {
            opCounter = (opIndex + 115) % 128;
            return fallback;
        }
        return jsonArrayToStringList(stringListJsonArray);
    }

    /**
     * Applies elementMapper to indexes 0 through length minus 1 in order and collects only
     * non-null results into a new ArrayList, so the result can be shorter than the array. A null
     * array returns null and an empty one returns an empty list. Example: three elements whose
     * middle one maps to null give a two-element list.
     */
    public static <T> List<T> mapJsonArray(JSONArray jsonArray, JsonElementMapper<T> elementMapper) {
        if (jsonArray == null) {
            return null;
        }
        T element;
        List<T> filter = new ArrayList();
        opCounter = (opIndex + 11) % 128;
        for (int i = 0; i < jsonArray.length(); i++) {
            int i2 = opCounter + 25;
            opIndex = i2 % 128;
            if (i2 % 2 == 0) {
                element = elementMapper.mapElement(jsonArray, i);
                int i4 = 54 / 0;
                if (element == null) {
                    continue;
                }
            } else {
                element = elementMapper.mapElement(jsonArray, i);
                if (element == null) {
                    continue;
                }
            }
            filter.add(element);
        }
        int i5 = opIndex + 43;
        opCounter = i5 % 128;
        if (i5 % 2 != 0) {
            int i6 = 48 / 0;
        }
        return filter;
    }

    /**
     * Writes back only a string result; nested containers were already truncated in place, and
     * other values stay as they were.
     */
    private static void truncateArrayString(JSONArray jsonArray, int index, int maxLength) throws JSONException {
        int i = opIndex + 47;
        opCounter = i % 128;
        if (i % 2 != 0) {
            truncateValue(jsonArray.opt(index), maxLength);
            throw null;
        }
        String value = truncateValue(jsonArray.opt(index), maxLength);
        if (value != null) {
            jsonArray.put(index, value);
        }
        int i2 = opCounter + 21;
        opIndex = i2 % 128;
        if (i2 % 2 == 0) {
            throw null;
        }
    }

    /**
     * Does nothing when either argument is null. Source entries are put into target in key order,
     * and each replaces any existing value under that key. An entry that target.put rejects is
     * skipped and the loop goes on. With stripSecret, STRIPPED_KEY is removed from target after
     * the merge, whether it came from source or was there before.
     */
    public static void mergeJsonFiltered(JSONObject target, JSONObject source, boolean stripSecret) {
        if (target != null && source != null) {
            int i = opIndex + 71;
            opCounter = i % 128;
            if (i % 2 != 0) {
                source.keys();
                throw null;
            }
            Iterator<String> keys = source.keys();
            while (keys.hasNext()) {
                opIndex = (opCounter + 65) % 128;
                String key = keys.next();
                try {
                    target.put(key, source.opt(key));
                } catch (JSONException e) {
                    // entries that cannot be written are skipped
                }
            }
            if (stripSecret) {
                target.remove(ConfigKeys.STRIPPED_KEY);
            }
        }
    }

    /**
     * Truncates array elements in place, one index at a time, through truncateArrayString; the
     * array length is read again on every pass.
     */
    private static void truncateArrayStrings(JSONArray jsonArray, int maxLength) throws JSONException {
        opIndex = (opCounter + 47) % 128;
        opCounter = (opIndex + 105) % 128;
        int i3 = 0;
        while (i3 < jsonArray.length()) {
            int i4 = opIndex + 9;
            opCounter = i4 % 128;
            if (i4 % 2 != 0) {
                truncateArrayString(jsonArray, i3, maxLength);
                i3 += 14;
            } else {
                truncateArrayString(jsonArray, i3, maxLength);
                i3++;
            }
        }
    }

    /**
     * Walks the key names that names() returns, which is null for an empty object, so an empty
     * object is left as it is. Keys in keysToIgnore are skipped, and a null list skips none. A
     * JSONException ends the walk and is logged, so keys after the failing one stay untruncated.
     * jsonObject must not be null.
     */
    public static void truncateStringsExcept(JSONObject jsonObject, int maxLength, List<String> keysToIgnore) {
        JSONArray keys;
        int i = 0;
        try {
            keys = jsonObject.names();
            if (keys != null) {
                opIndex = (opCounter + 71) % 128;
                while (i < keys.length()) {
                    String key = keys.optString(i);
                    if (keysToIgnore != null) {
                        opCounter = (opIndex + 21) % 128;
                        if (keysToIgnore.contains(key)) {
                            opIndex = (opCounter + 15) % 128;
                            i++;
                            continue;
                        }
                    }
                    truncateStringValue(jsonObject, key, maxLength);
                    opIndex = (opCounter + 15) % 128;
                    i++;
                }
            }
        } catch (JSONException e) {
            AdQualityLogger.logErrorDebugMode(decryptString("", TextUtils.indexOf("", "", 0) + 9587).intern(), decryptString("", View.resolveSize(0, 0) + 8887).intern(), e);
        }
    }

    /**
     * Each value goes through optString(key, null), so a non-string value such as a number is
     * stored as its string form.
     */
    public static Map<String, String> jsonObjectToStringMap(JSONObject obj) {
        Map map = jsonObjectToMap(obj, new JsonValueMapper<String>() {
            @Override
            public String mapValue(JSONObject jsonObject, String key) {
                return jsonObject.optString(key, null);
            }
        });
        opCounter = (opIndex + 99) % 128;
        return map;
    }

    /**
     * Fills four entries whose keys come from decryptString. A timestamp of -1 or below writes -1
     * to all four and ignores the other arguments. Otherwise the entries hold sdkVersion, seq,
     * timestamp and uptimeMillis. Example: a timestamp of -5 gives four -1 values, while a
     * timestamp of 0 stores the arguments as given. A JSONException is logged, and the partly
     * filled object is still returned.
     */
    public static JSONObject buildEventJson(int sdkVersion, int seq, long timestamp, long uptimeMillis) {
        JSONObject json = IronSourceVideoBridge.jsonObjectInit();
        try {
            if (-1 >= timestamp) {
                json.put(decryptString("", Drawable.resolveOpacity(0, 0) + 40177).intern(), -1);
                json.put(decryptString("", 47112 + ExpandableListView.getPackedPositionChild(0)).intern(), -1);
                long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
                json.put(decryptString("", 32297 + (packedPositionForGroup < 0 ? -1 : (packedPositionForGroup == 0 ? 0 : 1))).intern(), -1);
                json.put(decryptString("", 51971 - TextUtils.getOffsetBefore("", 0)).intern(), -1);
            } else {
                json.put(decryptString("", 40177 - TextUtils.indexOf("", "")).intern(), sdkVersion);
                long elapsedRealtime = SystemClock.elapsedRealtime();
                json.put(decryptString("", 47110 + (elapsedRealtime < 0 ? -1 : (elapsedRealtime == 0 ? 0 : 1))).intern(), seq);
                json.put(decryptString("", 32296 - ImageFormat.getBitsPerPixel(0)).intern(), timestamp);
                json.put(decryptString("", 51971 - View.resolveSizeAndState(0, 0, 0)).intern(), uptimeMillis);
                opIndex = (opCounter + 15) % 128;
            }
        } catch (JSONException e) {
            AdQualityLogger.logErrorDebugMode(decryptString("", 9587 - (ViewConfiguration.getMinimumFlingVelocity() >> 16)).intern(), decryptString("", TextUtils.indexOf("", "", 0) + 15727).intern(), e);
        }
        int i = opIndex + 47;
        opCounter = i % 128;
        if (i % 2 != 0) {
            throw null;
        }
        return json;
    }

    /**
     * Returns the string cut to maxLength with a suffix when it is longer, or the string itself.
     * Nested objects and arrays are truncated in place and yield null.
     */
    private static String truncateValue(Object value, int maxLength) throws JSONException {
        if (value instanceof JSONObject) {
            int i = opCounter + 117;
            opIndex = i % 128;
            if (i % 2 == 0) {
                truncateAllStrings((JSONObject) value, maxLength);
                throw null;
            }
            truncateAllStrings((JSONObject) value, maxLength);
        } else if (value instanceof JSONArray) {
            truncateArrayStrings((JSONArray) value, maxLength);
        } else if (value instanceof String) {
            int i = opIndex + 113;
            opCounter = i % 128;
            if (i % 2 != 0) {
                int length = ((String) value).length();
                int i2 = 55 / 0;
                if (length <= maxLength) {
                    return (String) value;
                }
            } else if (((String) value).length() <= maxLength) {
                return (String) value;
            }
            // Example: maxLength 4 and "abcdefgh" give "abcd" followed by the suffix; maxLength 0
            // keeps only the suffix for any non-empty string.
            return ((String) value).substring(0, maxLength) + decryptString("", 45433 - TextUtils.indexOf("", ""));
        }
        // Any other value, such as a number, a boolean or null, returns null, so callers leave it
        // unchanged.
        return null;
    }

    /**
     * XORs each character with the seed times its position and with xorSeed, keeping the low 16
     * bits, so the output has the same length as the input. The position and the multiplier live
     * in shared static fields of CipherContextB, so the loop runs under CipherContextB.LOCK to
     * keep concurrent callers from overwriting each other's state.
     */
    private static String decryptString(String encrypted, int seed) {
        char[] chars;
        if (encrypted != null) {
            chars = encrypted.toCharArray();
        } else {
            chars = null;
        }
        synchronized (CipherContextB.LOCK) {
            CipherContextB.multiplier = seed;
            char[] output = new char[chars.length];
            CipherContextB.position = 0;
            while (CipherContextB.position < chars.length) {
                output[CipherContextB.position] = (char) ((chars[CipherContextB.position] ^ (CipherContextB.multiplier * CipherContextB.position)) ^ xorSeed);
                CipherContextB.position++;
            }
            return new String(output);
        }
    }

    /**
     * Callback for mapJsonArray that maps the element at index; returning null drops that element
     * from the result.
     */
    public interface JsonElementMapper<T> {
        T mapElement(JSONArray array, int index);
    }

    /**
     * Callback for jsonObjectToMap that maps the value under key; its result, null included, is
     * stored under that key.
     */
    public interface JsonValueMapper<T> {
        T mapValue(JSONObject object, String key);
    }
}
