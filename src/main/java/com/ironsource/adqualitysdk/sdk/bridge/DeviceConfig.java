/*
 * Reads two boolean flags and one string from a JSONObject at construction, looking each key up
 * under a name built by decode and passing the string through KeyUtil.decodeValue. The getters
 * return those stored values while advancing the static flowState and flowStep counters, which all
 * instances share.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Process;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class DeviceConfig {

    private boolean enabled;
    private boolean active;
    private String label;
    // Control-flow counters updated on every call.
    private static int flowState = 1;
    private static int flowStep;
    /**
     * Used twice in decode: as the key handed to DecryptState.prepare and as the multiplier in
     * each XOR step.
     */
    private static long decodeKey = -6593474541081342238L;

    public DeviceConfig(final JSONObject jsonObject) {
        this.enabled = jsonObject.optBoolean(decode("", ViewConfiguration.getKeyRepeatDelay() >> 16).intern());
        final long elapsedCpuTime = Process.getElapsedCpuTime();
        this.active = jsonObject.optBoolean(decode("", 1 - ((elapsedCpuTime < 0L) ? -1 : ((elapsedCpuTime == 0L) ? 0 : 1))).intern());
        this.label = KeyUtil.decodeValue(jsonObject.optString(decode("", Color.alpha(0)).intern()));
    }

    // Decodes an obfuscated string; the first four prepared chars act as the rolling key.
    private static String decode(final String s, final int n) {
        // The lock is held across prepare and the loop because DecryptState.index and
        // DecryptState.key are static fields that concurrent callers would otherwise overwrite.
        final char[] chars = (s != null) ? s.toCharArray() : null;
        synchronized (DecryptState.lock) {
            final char[] prepare = DecryptState.prepare(DeviceConfig.decodeKey, chars, n);
            for (DecryptState.index = 4; DecryptState.index < prepare.length; ++DecryptState.index) {
                DecryptState.key = DecryptState.index - 4;
                // Each char past the first four is XORed with prepare[index % 4] and with (index -
                // 4) * decodeKey, and the char cast keeps only the low 16 bits of the long result;
                // index 6, for example, uses prepare[2] and twice the key.
                prepare[DecryptState.index] = (char)(prepare[DecryptState.index] ^ prepare[DecryptState.index % 4] ^ DecryptState.key * decodeKey);
            }
            // Only chars from index 4 onward reach the returned string.
            return new String(prepare, 4, prepare.length - 4);
        }
    }

    public final boolean getEnabled() {
        final int step = DeviceConfig.flowStep = (DeviceConfig.flowState + 81) % 128;
        final boolean enabled = this.enabled;
        final int next = step + 103;
        DeviceConfig.flowState = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        return enabled;
    }

    public final String getLabel() {
        final int n = DeviceConfig.flowState + 9;
        DeviceConfig.flowStep = n % 128;
        if (n % 2 != 0) {
            throw null;
        }
        return this.label;
    }

    public final boolean isActive() {
        final int n = DeviceConfig.flowStep + 123;
        int state = n % 128;
        DeviceConfig.flowState = state;
        if (n % 2 == 0) {
            throw null;
        }
        final boolean active = this.active;
        state += 99;
        DeviceConfig.flowStep = state % 128;
        return active;
    }
}
