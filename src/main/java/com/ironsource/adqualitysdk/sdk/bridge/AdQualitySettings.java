/*
 * Holds one mutable set of SDK settings: a ready flag, session id, token, enabled and paused
 * flags, tracking URL, a header map and a device id type. Every accessor reads or writes its field
 * and also advances the two shared static counters, and the parity of their sums picks the branch
 * that runs, so what a call does depends on the order of earlier calls across all instances. The
 * token starts from decryptString, which shifts each char by the offset and shiftKey, then may
 * rotate and reverse the array. Only getToken and setToken are synchronized.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.view.View;
import android.view.ViewConfiguration;

import com.ironsource.adqualitysdk.sdk.ISAdQualityDeviceIdType;

import java.util.HashMap;
import java.util.Map;

public final class AdQualitySettings {
    // Counters that drive the opaque branch conditions in the accessors below.
    private static int stateIndex = 1, stateCursor = 0;

    // Decodes an obfuscated string: shifts every char, rotates left by `shift`, optionally reverses.
    private static String decryptString(int length, String str, int shift, int offset, boolean reverse) {

        char[] data = null;

        if (str != null)
        {
            data = str.toCharArray();
        }

        // The result is exactly length chars and the loop reads data[0] to data[length - 1], so
        // str must hold at least length chars.
        char[] result = new char[length];
        int index = 0;

        // CharDecodeState's static fields serve as scratch space, so holding its lock stops two
        // concurrent decodes from overwriting each other's index and shift.
        synchronized (CharDecodeState.lock)
        {
            CharDecodeState.index = 0;
            while (index < length)
            {
                CharDecodeState.current = data[index];
                result[CharDecodeState.index] = (char)(CharDecodeState.current + offset);
                // Each output char is input + offset - shiftKey, cut to 16 bits; for example input
                // 65 with offset 190 gives 65 + 190 - 109 = 146.
                result[CharDecodeState.index] = (char)(result[CharDecodeState.index] - shiftKey);
                CharDecodeState.index++;
                index++;
            }

            if (shift > 0)
            {
                CharDecodeState.shift = shift;
                char[] temp = new char[length];
                System.arraycopy(result, 0, temp, 0, length);
                // These two copies rotate left by shift, moving the first shift chars to the end:
                // "abcde" with shift 2 becomes "cdeab". shift must not exceed length.
                System.arraycopy(temp, 0, result, length - CharDecodeState.shift, CharDecodeState.shift);
                System.arraycopy(temp, CharDecodeState.shift, result, 0, length - CharDecodeState.shift);
            }

            if (reverse)
            {
                char[] temp = new char[length];
                CharDecodeState.index = 0;
                // Reversal reads from the end, so "cdeab" becomes "baedc".
                for (int i = 0; i < length; i++){
                    temp[i] = result[length - i - 1];
                    CharDecodeState.index = i + 1;
                }
                result = temp;
            }

            return new String(result);
        }

    }

    /**
     * Static fields are set before any instance exists, so the token initializer below already
     * sees 109 here, even though this field is declared after decryptString.
     */
    private static int shiftKey = 109;

    private boolean ready;
    private String sessionId = "";
    /**
     * This runs once per instance while the fields initialize, before any constructor body.
     */
    private String token = decryptString(7 - View.MeasureSpec.getSize(0), "", 6 - (Process.getThreadPriority(0) + 20 >> 6), 190 - (ViewConfiguration.getTapTimeout() >> 16), false).intern();

    private boolean enabled = true;
    private String trackingUrl = "";
    private boolean paused = false;
    /**
     * Each instance starts with its own empty HashMap. setHeaders stores the caller's reference,
     * so later changes the caller makes to that map show through getHeaders.
     */
    private Map<String, String> headers = new HashMap<String, String>();

    private ISAdQualityDeviceIdType deviceIdType;

    public ISAdQualityDeviceIdType getDeviceIdType() {
        // From the initial stateIndex of 1 the sum is 14, which is even, so stateCursor becomes 14
        // and the field is returned.
        int next = stateIndex + 13;
        stateCursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        return this.deviceIdType;
    }

    public void setDeviceIdType(ISAdQualityDeviceIdType deviceIdType) {
        int next = stateCursor + 3;
        int cursor = next % 128;
        stateIndex = cursor;
        int parity = next % 2;
        // The field is stored before either parity test, so it changes whichever branch follows;
        // the other setters store before their tests in the same way.
        this.deviceIdType = deviceIdType;
        if (parity == 0) {
            throw null;
        }
        cursor += 81;
        stateCursor = cursor % 128;
        if (cursor % 2 != 0) {
            throw null;
        }
    }

    public boolean isReady() {
        int base = stateIndex;
        int next = base + 53;
        stateCursor = next % 128;
        if (next % 2 != 0) {
            throw null;
        }
        boolean b = ready;
        // stateCursor is recomputed from the base read on entry, not from the value written a few
        // lines above.
        stateCursor = (base + 43) % 128;
        return b;
    }

    /**
     * ready only moves from false to true; no method here clears it.
     */
    public void markReady() {
        stateCursor = (stateIndex + 53) % 128;
        this.ready = true;
        stateIndex = (stateCursor + 5) % 128;
    }

    public String getSessionId() {
        stateCursor = (stateIndex + 15) % 128;
        String str = sessionId;
        stateIndex = (stateCursor + 83) % 128;
        return str;
    }

    public void setSessionId(String sessionId) {
        stateCursor = (stateIndex + 39) % 128;
        this.sessionId = sessionId;
        stateIndex = (stateCursor + 77) % 128;
    }

    /**
     * The lock is the instance itself, so token reads and writes on one object never interleave.
     */
    public synchronized String getToken() {
        stateIndex = (stateCursor + 59) % 128;
        String str = token;
        stateCursor = (stateIndex + 121) % 128;
        return str;
    }

    public synchronized void setToken(String token) {
        int next = stateIndex + 97;
        int cursor = next % 128;
        stateCursor = cursor;
        // Both branches store the token. They differ only in how the counters advance afterwards.
        if (next % 2 == 0) {
            this.token = token;
            cursor += 107;
            stateIndex = cursor % 128;
            if (cursor % 2 == 0) {
                try {
                    int nope = 53 / 0;
                    return;
                }catch (Throwable throwable){
                    throw throwable;
                }
            }
            return;
        }
        this.token = token;
        try {throw null;}catch (Throwable throwable){
            throw throwable;
        }
    }

    public boolean isEnabled() {
        int next = stateIndex + 89;
        stateCursor = next % 128;
        boolean b = enabled;
        if (next % 2 != 0) {
            int nope = 10 / 0;
        }
        return b;
    }

    public void setEnabled(boolean enabled) {
        int base = stateIndex;
        this.enabled = enabled;
        int next = base + 43;
        stateCursor = next % 128;
        if (next % 2 != 0) {
            int nope = 9 / 0;
        }
    }

    public String getTrackingUrl() {
        // stateIndex is taken from stateCursor and then stateCursor from that result: a
        // stateCursor of 0 gives 73 and then (73 + 111) % 128 = 56.
        int next = stateCursor + 73;
        int cursor = next % 128;
        stateIndex = cursor;
        String str = trackingUrl;
        if (next % 2 == 0) {
            int nope = 36 / 0;
        }
        cursor += 111;
        stateCursor = cursor % 128;
        if (cursor % 2 != 0) {
            int nope2 = 9 / 0;
        }
        return str;
    }

    public void setTrackingUrl(String trackingUrl) {
        int next = stateCursor + 69;
        stateIndex = next % 128;
        int parity = next % 2;
        this.trackingUrl = trackingUrl;
        if (parity == 0) {
            int nope = 80 / 0;
        }
    }

    public boolean isPaused() {
        int next = stateIndex + 43;
        stateCursor = next % 128;
        boolean b = paused;
        if (next % 2 != 0) {
            int nope = 52 / 0;
        }
        return b;
    }

    public void setPaused(boolean paused) {
        // Advances stateIndex from stateCursor, then stateCursor by 97 more when the first sum is
        // odd.
        int next = stateCursor + 25;
        int cursor = next % 128;
        stateIndex = cursor;
        int parity = next % 2;
        this.paused = paused;
        if (parity == 0) {
            throw null;
        }
        cursor += 97;
        stateCursor = cursor % 128;
    }

    public Map<String, String> getHeaders() {
        int next = stateIndex + 57;
        stateCursor = next % 128;
        Map<String, String> map = headers;
        if (next % 2 != 0) {
            int nope = 31 / 0;
        }
        return map;
    }

    public void setHeaders(Map<String, String> headers) {
        int next = stateCursor + 39;
        stateIndex = next % 128;
        int parity = next % 2;
        this.headers = headers;
        if (parity == 0) {
            throw null;
        }
    }
}
