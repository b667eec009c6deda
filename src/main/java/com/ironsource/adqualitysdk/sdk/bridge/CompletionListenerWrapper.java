/*
 * Wraps a MediaPlayer.OnCompletionListener: each completion is logged and announced to
 * CreativeInfoManager, then passed to a CompletionErrorHandler and finally to the wrapped
 * listener. Errors thrown by the handler are caught and sent to ErrorReporter with strings decoded
 * by decodeText, and the wrapped listener still runs afterwards.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.PointF;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.KeyEvent;

import com.safedk.android.analytics.brandsafety.creatives.CreativeInfoManager;
import com.safedk.android.utils.Logger;

public final class CompletionListenerWrapper extends ListenerWrapper<MediaPlayer.OnCompletionListener>
        implements MediaPlayer.OnCompletionListener {
    private static int lastIndex;
    private static int counter = 1;
    private static char key = 11396;
    private static long timestamp;
    private static int salt;

    private CompletionErrorHandler handler;

    public CompletionListenerWrapper(MediaPlayer.OnCompletionListener listener, CompletionErrorHandler handler) {
        super(listener);
        this.handler = handler;
    }

    // Stream decoding driven by a key text and a four-char state.
    private static String decodeText(char base, String data, int increment, String keyText, String state) {
        char[] stateArray = state != null ? state.toCharArray() : null;
        char[] keyArray = keyText != null ? keyText.toCharArray() : null;
        char[] dataArray = data != null ? data.toCharArray() : null;
        synchronized (CharCipher.lock) {
            // Both the key and state arrays are cloned, so the caller's strings and later calls
            // see no change; each needs at least four chars, since the indices reach 3.
            char[] keys = keyArray.clone();
            char[] shiftArray = stateArray.clone();
            keys[0] = (char) (base ^ keys[0]);
            shiftArray[2] += (char) increment;
            int len = dataArray.length;
            char[] out = new char[len];
            CharCipher.index = 0;
            while (true) {
                int pos = CharCipher.index;
                if (pos >= len) {
                    return new String(out);
                }
                // Step pos mixes keys[pos % 4] with the carry in state[(pos + 2) % 4]; at pos 0,
                // with keys[0] equal to 1 and state[2] equal to 0, the keystream char is 32718,
                // and slot 3 of both arrays is rewritten.
                int next1 = (pos + 2) % 4;
                int next2 = (pos + 3) % 4;
                int product = keys[pos % 4] * 32718;
                char carry = shiftArray[next1];
                char tChar = (char) ((product + carry) % 65535);
                CharCipher.lastChar = tChar;
                // The quotient is a carry into the next state slot, computed from the old
                // keys[next2] before that slot is replaced.
                shiftArray[next2] = (char) ((keys[next2] * 32718 + carry) / 65535);
                keys[next2] = tChar;
                int outIndex = CharCipher.index;
                // Each output char is the keystream char XORed with the input char and with the
                // static timestamp, salt and key, so these must match the values used when the
                // text was encoded.
                out[outIndex] = (char) (int) (tChar ^ dataArray[outIndex] ^ timestamp ^ salt ^ key);
                CharCipher.index = outIndex + 1;
            }
        }
    }

    public void dispatchCompletion(MediaPlayer mp) {
        int cur = lastIndex + 65;
        counter = cur % 128;
        int parity = cur % 2;
        try {
            if (parity == 0) {
                handler.handleCompletion(this, mp);
                throw null;
            }
            handler.handleCompletion(this, mp);
            lastIndex = (counter + 23) % 128;
        } catch (Throwable t) {
            String tag = decodeText((char) (TextUtils.indexOf("", '0') + 64796), "", -211214421 - KeyEvent.normalizeMetaState(0), "", "\0\0\0\0").intern();
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            float length = PointF.length(0.0F, 0.0F);
            ErrorReporter.report(tag, decodeText((char) (1 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)), "", (length > 0.0F ? 1 : length == 0.0F ? 0 : -1) + 424265665, "", "\0\0\0\0").intern(), t, false);
        }

        // Runs after both the success path and the catch, so the wrapped listener gets every
        // completion.
        if (getListener() != null) {
            counter = (lastIndex + 117) % 128;
            getListener().onCompletion(mp);
        }
    }

    @Override
    public final void onCompletion(MediaPlayer mp) {
        // Logging and creative tracking happen before dispatch, so they run even if the handler
        // fails.
        Logger.d("");
        CreativeInfoManager.onVideoCompleted("", mp, "");
        dispatchCompletion(mp);
    }

    public interface CompletionErrorHandler {
        void handleCompletion(CompletionListenerWrapper wrapper, MediaPlayer mp);
    }
}
