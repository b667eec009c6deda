/*
 * Forwards view layout changes to a Function3 handler. Each callback builds a list made of the
 * listener, the view and the eight new and old bounds, followed by the extra args. The handler
 * then runs at once when async is set, or later through a LayoutChangeRunnable given to
 * MainThreadDispatcher.runOffMainThread. Failures are logged under the environment's tag, with a
 * message produced by decryptLayoutString.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class LayoutChangeListener implements View.OnLayoutChangeListener {
    private static int seedA = 1;
    /**
     * XORed into every decoded char; the long result is cast to char, so only its low 16 bits
     * matter.
     */
    private static long key = 7937922776234369565L;
    private static int seedB = 0;
    private static int seedC = 0;
    private static char salt = 0;

    private ViewBridge bridge;
    private List args;
    private boolean async;
    final Function3 handler;
    final CallOptions options;
    final Environment2 environment;

    public LayoutChangeListener(ViewBridge bridge, List args, boolean async, Function3 handler, CallOptions options, Environment2 environment) {
        this.bridge = bridge;
        this.args = args;
        this.async = async;
        this.handler = handler;
        this.options = options;
        this.environment = environment;
    }

    // Decodes a literal with a rolling multiplicative key stream.
    private static String decryptLayoutString(char seed, String encoded, int shift, String stateKey, String carryKey) {
        // Null keys fail on clone below, and both keys need at least four chars, since indices up
        // to 3 are read.
        char[] carryChars = carryKey != null ? carryKey.toCharArray() : null;
        char[] stateChars = stateKey != null ? stateKey.toCharArray() : null;
        char[] data = encoded != null ? encoded.toCharArray() : null;
        synchronized (CharCipher.lock) {
            // Clones keep the stored keys unchanged, so each call starts from the same state.
            char[] state = (char[]) stateChars.clone();
            char[] carry = (char[]) carryChars.clone();
            state[0] = (char) (seed ^ state[0]);
            carry[2] += (char) shift;
            int length = data.length;
            char[] output = new char[length];
            for (CharCipher.index = 0; CharCipher.index < length; CharCipher.index++) {
                int pos = CharCipher.index;
                int next = (pos + 2) % 4;
                int last = (pos + 3) % 4;
                // For example, at pos 0 with state[0]=1 and carry[2]=5: value = (32718+5) % 65535
                // = 32723. That value replaces state[3], and carry[3] takes the integer quotient.
                int product = state[pos % 4] * 32718;
                char mix = carry[next];
                char value = (char) ((product + mix) % 65535);
                CharCipher.value = value;
                carry[last] = (char) ((state[last] * 32718 + mix) / 65535);
                state[last] = value;
                output[CharCipher.index] = (char) (value ^ data[CharCipher.index] ^ key ^ seedC ^ salt);
            }
            return new String(output);
        }
    }

    @Override
    public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
        seedA = (seedB + 105) % 128;
        try {
            // The ints are boxed, so the handler receives Integer values in a fixed order after
            // the view.
            List actual = ViewBridge.mergeArgs(args, new Object[]{this, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom});
            if (!async) {
                MainThreadDispatcher.runOffMainThread(new LayoutChangeRunnable(this, actual));
                return;
            }
            seedA = (seedB + 53) % 128;
            handler.invoke(options, environment, actual);
        } catch (Throwable t) {
            DebugLog.logError(environment.getTag(), decryptLayoutString((char) (29479 - TextUtils.lastIndexOf("", '0', 0, 0)), "", (ViewConfiguration.getFadingEdgeLength() >> 16) + 2000868755, "", "").intern() + handler.describe(), t);
        }
    }
}
