/*
 * Sends requests built from a path and a JSON body, holding them back until activate is called.
 * Before activation, dispatch posts an InitTask carrying the listener and provider. After
 * activation, it posts a SafeTask through Clock that calls the provider and, for a non-null
 * response, posts a NotifyTask to the main thread; otherwise it logs an error. activate turns on
 * the EventCache first and then sets the flag. A private pairwise decoder produces the log text.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.content.Context;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.ViewConfiguration;

import org.json.JSONObject;

public final class RequestSender {
    private boolean activated = false;

    private final EventCache cache;

    public RequestSender(final Context context) {
        // The application context is kept, so the cache does not hold on to the context the caller
        // passed in.
        this.cache = new EventCache(context.getApplicationContext());
    }

    public final EventCache getCache() {
        return cache;
    }

    public final void request(final String path, final JSONObject data, final ResponseListener listener) {
        // A null or empty path is only logged and dropped; the listener is never called for it.
        if (TextUtils.isEmpty(path)) {
            AdQualityLogger.logVerbose(
                    decrypt("", 14 - (ViewConfiguration.getKeyRepeatDelay() >> 16)).intern(),
                    decrypt("", 77 - (ViewConfiguration.getScrollBarSize() >> 8)).intern());
            return;
        }
        // The path becomes the key that ResponseFactory.create receives when the provider runs.
        dispatch(listener, new JsonResultProvider(data, path));
    }

    /**
     * ReadyCallback uses this static entry to replay a deferred request through the same dispatch
     * path.
     */
    public static void sendRequest(final RequestSender requestSender, final ResponseListener listener, final ResultProvider provider) {
        requestSender.dispatch(listener, provider);
    }

    public static EventCache cacheOf(final RequestSender requestSender) {
        return requestSender.cache;
    }

    public final void activate() {
        cache.activate();
        activated = true;
    }

    public interface ResultProvider {
        Response2 get();
    }

    private void dispatch(final ResponseListener listener, final ResultProvider provider) {
        // Until activate sets the flag, each request waits in an InitTask holding this sender, the
        // listener and the provider.
        if (!activated) {
            Clock.post(new InitTask(this, listener, provider));
            return;
        }
        // Sent on the worker thread; the listener is told the response on the main thread.
        Clock.post(new SafeTask() {
            @Override
            public void execute() {
                Response2 response = provider.get();
                if (response != null) {
                    MainThreadDispatcher.post(new NotifyTask(listener, response));
                    return;
                }
                AdQualityLogger.logErrorNoThrowable(
                        decrypt("", (ViewConfiguration.getWindowTouchSlop() >> 8) + 14).intern(),
                        decrypt("", 62 - (byte) KeyEvent.getModifierMetaStateMask()).intern());
            }
        });
    }

    // Decodes an obfuscated string two chars at a time and keeps the first i chars.
    private static String decrypt(String str, int i) {
        char[] charArray = str != null ? str.toCharArray() : null;
        // Input is processed two chars at a time, so its length must be even; each pair goes
        // through 16 rounds of subtracting key-mixed values, with a round constant that starts at
        // 58224 and drops by 40503 each round.
        synchronized (StringDecoderState.lock) {
            char[] cArr = new char[charArray.length];
            StringDecoderState.index = 0;
            char[] cArr2 = new char[2];
            while (StringDecoderState.index < charArray.length) {
                cArr2[0] = charArray[StringDecoderState.index];
                cArr2[1] = charArray[StringDecoderState.index + 1];
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    char d = (char) (cArr2[1] - ((((cArr2[0] << 4) + cipherKeyB) ^ (cArr2[0] + i2)) ^ ((cArr2[0] >>> 5) + cipherKeyA)));
                    cArr2[1] = d;
                    cArr2[0] = (char) (cArr2[0] - ((((((d << 4) + cipherKeyC) ^ (d + i2)) ^ ((d >>> 5) + cipherKeyD)))));
                    i2 -= 40503;
                }
                cArr[StringDecoderState.index] = cArr2[0];
                cArr[StringDecoderState.index + 1] = cArr2[1];
                StringDecoderState.index += 2;
            }
            // Only the first i decoded chars are kept, so i cannot exceed the input length; for
            // example, a 6-char input with i 5 drops the last char.
            return new String(cArr, 0, i);
        }

    }

    private static char cipherKeyD = 33155;


    private static char cipherKeyB = 50684;


    private static char cipherKeyA = 38057;

    private static char cipherKeyC = 46255;
}
