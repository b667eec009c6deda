/*
 * Makes a session id per instance: a decoded prefix plus a random UUID with a decoded substring
 * removed. getStoredId looks up a decoded key through optString on getConfig(), passing that
 * generated id as the default. Its string decoder shares CipherContextB's fields and lock with
 * MediationRevenueReporter's.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.view.ViewConfiguration;

import java.util.UUID;

public final class RandomIdGenerator extends ConfigProvider {
    private static int sessionCounter = 1;
    private static long sessionSeed = 292254570012943299L;
    private static int seedCounter;
    /**
     * Field initializers run before the constructor body, so the id exists before init(config). It
     * is made once per instance, so each generator gets a fresh UUID, and repeated calls on one
     * instance fall back to the same value.
     */
    private final String sessionId = "" + decryptString("", 1153 - (android.os.Process.getThreadPriority(0) + 20 >> 6)).intern() + UUID.randomUUID().toString().replace(decryptString("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 34487).intern(), "");

    public RandomIdGenerator(SessionConfig config) {
        // Hands the config to the inherited init, and getStoredId later reads its lookups through
        // getConfig().
        init(config);
    }

    /**
     * Decodes an XOR-obfuscated string.
     */
    private static String decryptString(String stringData, int key) {
        char[] data = (char[]) (stringData != null ? stringData.toCharArray() : stringData);
        synchronized (CipherContextB.lock) {
            CipherContextB.key = key;
            char[] result = new char[data.length];
            CipherContextB.index = 0;
            while (CipherContextB.index < data.length) {
                // Same per-position formula as MediationRevenueReporter's decoder, but sessionSeed
                // is the constant XOR mask, so the same input and key decode differently here.
                result[CipherContextB.index] = (char) (data[CipherContextB.index] ^ (CipherContextB.key * CipherContextB.index) ^ sessionSeed);
                CipherContextB.index++;
            }
            return new String(result);
        }
    }

    public final String getStoredId() {
        seedCounter = (sessionCounter + 7) % 128;
        // When the decoded key yields no stored value, optString falls back to sessionId.
        String strOptString = getConfig().optString(decryptString("", 32707 - Color.red(0)).intern(), this.sessionId);
        sessionCounter = (seedCounter + 99) % 128;
        if (sessionCounter % 2 != 0) {
            return strOptString;
        }
        int i = 47 / 0;
        return strOptString;
    }
}
