/*
 * Holds a JSON payload with a request id, which is a random UUID when none is given, and
 * serializes both into a new JSONObject under two keys produced by a private table decoder. The
 * decoder reads its input codes from last to first, looks each one up in table with a readonlyInt
 * offset, and subtracts retryLimit. It reads the bytes of b when enabledFlag is set, otherwise the
 * chars of str when enabled is set, and otherwise the description array. It runs under
 * DecodeState3.lock because its counters are shared static fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Process;
import android.view.KeyEvent;

import com.safedk.android.internal.partials.IronSourceVideoBridge;

import java.io.UnsupportedEncodingException;
import java.util.UUID;

import org.json.JSONException;
import org.json.JSONObject;

public final class RequestInfo {
    private JSONObject data;

    private String requestId;

    /**
     * Each instance built without an id gets a fresh UUID, so two requests with the same data
     * still have distinct ids.
     */
    public RequestInfo(final JSONObject data) {
        this(data, UUID.randomUUID().toString());
    }

    public final String getRequestId() {
        return requestId;
    }

    public final JSONObject getData() {
        return data;
    }

    public final JSONObject toJson() throws JSONException
    {
        JSONObject payload = IronSourceVideoBridge.jsonObjectInit();
        long elapsedCpuTime = Process.getElapsedCpuTime();
        // The offset is 126 plus the sign of the elapsed CPU time, so a negative, zero or positive
        // time gives 125, 126 or 127.
        payload.put(decrypt(null, null,
                ((elapsedCpuTime < 0L) ? -1 : ((elapsedCpuTime == 0L) ? 0 : 1)) +
                        126,"").intern(), this.data);

        // This key's offset is 127 plus the result of KeyEvent.normalizeMetaState(0).
        payload.put(decrypt(null, null,
                KeyEvent.normalizeMetaState(0) + 127,"").intern(), this.requestId);

        return payload;
    }

    private static boolean enabledFlag = true;

    private static int retryLimit = 150;

    private static boolean enabled = true;

    private static char[] table = {};

    public RequestInfo(final JSONObject data, final String requestId) {
        this.data = data;
        this.requestId = requestId;
    }

    // Decodes by reading table entries at reversed input positions.
    private static String decrypt(String str, int[] description, int readonlyInt, String b) {
        byte[] d;
        try {
            d = b != null ? b.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            // The encoding exception leaves through sneakyThrow, so decrypt needs no throws
            // clause.
            throw sneakyThrow(e);
        }
        char[] a = str != null ? str.toCharArray() : null;
        synchronized (DecodeState3.lock) {
            char[] source = table;
            int i = retryLimit;
            char[] result;
            // The branches are checked in a fixed order, and only the first enabled source is
            // read; the flags are static, so every call takes the same branch.
            if (enabledFlag) {
                DecodeState3.length = d.length;
                result = new char[DecodeState3.length];
                DecodeState3.position = 0;
                while (DecodeState3.position < DecodeState3.length) {
                    // Position p reads input index length-p-1, so the output is reversed; with
                    // length 3, position 0 uses d[2], and each looked-up char is reduced by
                    // retryLimit, which starts at 150.
                    result[DecodeState3.position] = (char) (source[d[DecodeState3.length - DecodeState3.position - 1] + readonlyInt] - i);
                    DecodeState3.position++;
                }
                return new String(result);
            }
            if (enabled) {
                DecodeState3.length = a.length;
                result = new char[DecodeState3.length];
                DecodeState3.position = 0;
                while (DecodeState3.position < DecodeState3.length) {
                    result[DecodeState3.position] = (char) (source[a[DecodeState3.length - DecodeState3.position - 1] - readonlyInt] - i);
                    DecodeState3.position++;
                }
                return new String(result);
            }
            DecodeState3.length = description.length;
            result = new char[DecodeState3.length];
            DecodeState3.position = 0;
            while (DecodeState3.position < DecodeState3.length) {
                // When both flags are off, the offset is subtracted rather than added, as it is in
                // the str branch.
                result[DecodeState3.position] = (char) (source[description[DecodeState3.length - DecodeState3.position - 1] - readonlyInt] - i);
                DecodeState3.position++;
            }
            return new String(result);
        }

    }

    // Rethrows a checked exception unchanged without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(final Throwable throwable) throws T {
        throw (T) throwable;
    }
}
