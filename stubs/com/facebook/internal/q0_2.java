// Stand-in for the Facebook SDK's Utility helpers (minified as q0_2): small working replacements
// for the bundle, JSON, parcel, URI and hashing helpers the app calls.
package com.facebook.internal;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import org.json.JSONArray;

public final class q0_2 {
    private q0_2() {}

    /** JSON array of strings to a list. */
    public static List<String> C(JSONArray array) {
        ArrayList<String> out = new ArrayList<>();
        if (array == null) return out;
        for (int n = 0; n < array.length(); n++) out.add(array.optString(n));
        return out;
    }

    /** JSON array of strings to a list (nullable entries kept as strings). */
    public static List<String> g(JSONArray array) { return C(array); }

    /** JSON array of strings to a set. */
    public static HashSet<String> f(JSONArray array) {
        if (array == null || array.length() == 0) return null;
        return new HashSet<>(C(array));
    }

    /** https URI from authority, path and the bundle's string values as query parameters. */
    public static Uri a(Bundle params, String authority, String path) {
        Uri.Builder b = new Uri.Builder().scheme("https").authority(authority).path(path);
        if (params != null) {
            for (String key : params.keySet()) {
                Object v = params.get(key);
                if (v instanceof String) b.appendQueryParameter(key, (String) v);
            }
        }
        return b.build();
    }

    /** Whether data processing is restricted for this app: not restricted. */
    public static boolean y() { return false; }

    /** Puts a string only when it is not null or empty. */
    public static void K(Bundle bundle, String key, Object value) {
        String s = value == null ? null : value.toString();
        if (s != null && !s.isEmpty()) bundle.putString(key, s);
    }

    /** Puts a URI as a string only when it is not null. */
    public static void L(Bundle bundle, String key, Object uri) {
        if (uri != null) K(bundle, key, uri.toString());
    }

    /** Reads a string map written as a size followed by key/value pairs; -1 means null. */
    public static Map<String, String> M(Parcel parcel) {
        int size = parcel.readInt();
        if (size < 0) return null;
        HashMap<String, String> map = new HashMap<>();
        for (int n = 0; n < size; n++) map.put(parcel.readString(), parcel.readString());
        return map;
    }

    /** A null string as empty. */
    public static String R(String value) { return value == null ? "" : value; }

    /** SHA-256 of the string as lowercase hex, or null for null. */
    public static String e(String value) {
        if (value == null) return null;
        try {
            byte[] d = MessageDigest.getInstance("SHA-256").digest(value.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte x : d) sb.append(String.format("%02x", x));
            return sb.toString();
        } catch (Exception ex) {
            return null;
        }
    }
}
