/*
 * Handles the outcome of a server request. A 2xx response is logged, cached as a string with one
 * field removed, stamped with two Clock values and the response extras, then passed to the
 * callbacks' onSuccess; any other status goes to onFailure. Once a response is handled, and after
 * any failure other than 403, a RetryTask is posted to a worker thread with a delay taken from the
 * callbacks, so requests repeat for as long as the callbacks still have a scheduler. Log texts and
 * JSON keys come from two string decoders that share static locks and cursors in helper classes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import org.json.JSONObject;

final class ResponseHandler implements ResponseListener {
    // Opaque counters that only steer branches.
    private static int branchCounter = 1;
    private static int branchSeed = 0;
    /**
     * Source chars for decodeShuffle, which copies a window of them given by an offset and a
     * length.
     */
    private static char[] charTable = {};
    /**
     * Key for decodeXor: each char is XORed with this value times the char's offset past the
     * four-char prefix.
     */
    private static long adContext = -8272415958108227670L;
    /**
     * Kept so that RetryTask can call sendRequest again with the same callbacks, context and
     * settings.
     */
    final SdkConfig.Callbacks callbacks;
    final Context context;
    final AdQualitySettings settings;

    public ResponseHandler(SdkConfig.Callbacks callbacks, Context context, AdQualitySettings settings) {
        this.callbacks = callbacks;
        this.context = context;
        this.settings = settings;
    }

    @Override
    public final void onFailure(Response2 response, String body) {
        int statusCode;
        // A null response is logged with status -1 and still gets a retry, because only 403 stops
        // one.
        if (response != null) {
            statusCode = response.getMeta().getStatusCode();
            branchCounter = (branchSeed + 71) % 128;
        } else {
            statusCode = -1;
        }
        // The message ends with the status number, for example the decoded prefix followed by
        // "500" or "-1".
        String message = decodeShuffle("", new int[]{}, false).intern() + statusCode;
        long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
        AdQualityLogger.logErrorMessage(decodeXor("", 1 - Long.signum(globalActionKeyTimeout)).intern(), message);
        // Status 403 is the one case where no retry is scheduled, which ends the request loop.
        if (statusCode != 403) {
            int i = branchCounter + 39;
            branchSeed = i % 128;
            if (i % 2 != 0) {
                scheduleRetry(this.callbacks.getRetryDelay());
                throw null;
            }
            scheduleRetry(this.callbacks.getRetryDelay());
        }
    }

    @Override
    public final void onResponse(Response2 response) {
        try {
            int statusCode = response.getMeta().getStatusCode();
            String body = response.getMeta().getBody();
            // The 2xx range is inclusive, so 204 passes and 304 fails; the early return skips
            // onRequestFinished and the error-delay retry below.
            if (statusCode < 200 || statusCode > 299) {
                onFailure(response, body);
                return;
            }
            JSONObject json = response.getJson();
            // When this boolean field is true, the Environment4 singleton is refreshed before the
            // response is used.
            if (json.optBoolean(decodeXor("", TextUtils.indexOf("", "")).intern())) {
                int i = branchCounter + 75;
                branchSeed = i % 128;
                if (i % 2 == 0) {
                    Environment4.getInstance().refresh();
                } else {
                    Environment4.getInstance().refresh();
                    int trap = 90 / 0;
                }
                branchCounter = (branchSeed + 93) % 128;
            }
            AdQualityLogger.logDebugLevel(decodeXor("", ViewConfiguration.getLongPressTimeout() >> 16).intern(), decodeXor("", ViewConfiguration.getEdgeSlop() >> 16).intern(), json);
            JSONObject copyJson = JsonUtils2.copyJson(json);
            // A missing field gives 0L as the server time.
            this.callbacks.setServerTime(copyJson.optLong(decodeXor("", ViewConfiguration.getKeyRepeatTimeout() >> 16).intern(), 0L));
            // The removal and the store write act on copyJson's result before json gets its
            // timestamps and extras, so none of those reach the cached string.
            copyJson.remove(decodeXor("", TextUtils.getTrimmedLength("")).intern());
            SdkConfig.Callbacks.getStore(this.callbacks).put(decodeShuffle("", new int[]{}, true).intern(), copyJson.toString(), null);
            json.put(decodeXor("", TextUtils.indexOf("", '0', 0, 0) + 1).intern(), Clock.now());
            json.put(decodeShuffle("", new int[]{}, false).intern(), Clock.uptime());
            SdkConfig.Callbacks.addExtras(json, response.getExtras());
            this.callbacks.onSuccess(json);
        } catch (Exception e) {
            ErrorReporter.report(decodeXor("", View.resolveSize(0, 0)).intern(), decodeXor("", TextUtils.lastIndexOf("", '0', 0) + 1).intern(), e, false, true);
        }
        // Runs after both success and a caught exception, but never after the non-2xx early
        // return.
        SdkConfig.Callbacks.onRequestFinished(this.callbacks);
        scheduleRetry(this.callbacks.getErrorRetryDelay());
    }

    // Decodes an obfuscated string literal with a position-dependent XOR.
    private static String decodeXor(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // The lock guards BinaryHelper's static position and index, which every decoding call
        // overwrites.
        synchronized (BinaryHelper.lock) {
            char[] copyAndDecrypt = BinaryHelper.prepare(adContext, charArray, i);
            BinaryHelper.position = 4;
            while (BinaryHelper.position < copyAndDecrypt.length) {
                int pos = BinaryHelper.position;
                int index = BinaryHelper.index = pos - 4;
                // The first four prepared chars are the key. At position 4 the offset is 0, so
                // only key[0] applies; at position 5 key[1] and the low 16 bits of adContext
                // apply.
                copyAndDecrypt[pos] = (char) (copyAndDecrypt[pos] ^ copyAndDecrypt[pos % 4] ^ index * adContext);
                BinaryHelper.position = pos + 1;
            }
            // The four key chars are left out of the returned string.
            return new String(copyAndDecrypt, 4, copyAndDecrypt.length - 4);
        }
    }

    private void scheduleRetry(int i) {
        // The scheduler check and the post happen while holding the callbacks' monitor; with no
        // scheduler, nothing is posted and retries stop.
        synchronized (this.callbacks) {
            if (SdkConfig.Callbacks.getScheduler(this.callbacks) != null) {
                MainThreadDispatcher.postDelayedToWorker(new RetryTask(this), i);
            }
        }
    }

    // Decodes an obfuscated string literal from the char table: bit expansion, rotation, optional reversal and shift.
    private static String decodeShuffle(String str, int[] params, boolean reverse) {
        try {
            byte[] bits = str != null ? str.getBytes("") : null;
            String result;
            synchronized (CharCodec.lock) {
                // params holds four values in order: offset, length, shift and rotation.
                int offset = params[0];
                int length = params[1];
                int shift = params[2];
                int rotation = params[3];
                char[] chars = new char[length];
                System.arraycopy(charTable, offset, chars, 0, length);
                if (bits != null) {
                    char[] expanded = new char[length];
                    CharCodec.index = 0;
                    char previous = '\0';
                    while (CharCodec.index < length) {
                        int pos = CharCodec.index;
                        if (bits[pos] == 1) {
                            // Each output char is twice the source char plus its bit, minus the
                            // previous output char, so every step depends on the one before.
                            expanded[pos] = (char) ((chars[pos] << 1) + 1 - previous);
                        } else {
                            expanded[pos] = (char) ((chars[pos] << 1) - previous);
                        }
                        previous = expanded[pos];
                        CharCodec.index = pos + 1;
                    }
                    chars = expanded;
                }
                if (rotation > 0) {
                    char[] copy = new char[length];
                    System.arraycopy(chars, 0, copy, 0, length);
                    int rest = length - rotation;
                    // Rotates left: with length 5 and rotation 2, "abcde" becomes "cdeab".
                    System.arraycopy(copy, 0, chars, rest, rotation);
                    System.arraycopy(copy, rotation, chars, 0, rest);
                }
                if (reverse) {
                    char[] reversed = new char[length];
                    CharCodec.index = 0;
                    while (CharCodec.index < length) {
                        int pos = CharCodec.index;
                        reversed[pos] = chars[length - pos - 1];
                        CharCodec.index = pos + 1;
                    }
                    chars = reversed;
                }
                if (shift > 0) {
                    CharCodec.index = 0;
                    while (CharCodec.index < length) {
                        int pos = CharCodec.index;
                        // Subtracts the shift from every char.
                        chars[pos] -= params[2];
                        CharCodec.index = pos + 1;
                    }
                }
                result = new String(chars);
            }
            return result;
        } catch (Throwable thrown) {
            // sneakyThrow never returns; this throw only satisfies the compiler, and the original
            // Throwable leaves unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased at runtime, so even a checked exception escapes undeclared.
        throw (T) thrown;
    }
}
