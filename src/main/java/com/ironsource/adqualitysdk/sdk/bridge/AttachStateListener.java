/*
 * Bridges view attach and detach events to two Function3 handlers, one for each event. Both
 * callbacks go through notifyAttached, which puts the listener and the view ahead of the extra
 * args and then either calls the handler at once, when async is set, or wraps the call in an
 * AttachRunnable passed to MainThreadDispatcher.runOffMainThread. Errors are logged with the
 * environment's tag and the handler's describe() text. options and environment are package-visible
 * so that AttachRunnable can read them when it runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;
import android.view.ViewConfiguration;

import java.util.List;

final class AttachStateListener implements View.OnAttachStateChangeListener {

    private static int seedA;
    private static int seedB = 1;
    /**
     * While useBytes is set, decryptAttachString takes the byte branch; the char and int branches
     * run only if this flag is cleared.
     */
    private static boolean useBytes = true;
    private static boolean useChars = true;
    /**
     * Subtracted from every charKey entry that the decoder reads.
     */
    private static int offset = 156;
    private static char[] charKey = {};

    private ViewBridge bridge;
    private Function3 attachHandler;
    private Function3 detachHandler;
    private List args;
    /**
     * True calls the handler on the callback's own thread; false hands the call to
     * MainThreadDispatcher instead.
     */
    private boolean async;
    final CallOptions options;
    final Environment2 environment;

    public AttachStateListener(ViewBridge bridge, Function3 attachHandler, Function3 detachHandler, List args, boolean async, CallOptions options, Environment2 environment) {
        this.bridge = bridge;
        this.attachHandler = attachHandler;
        this.detachHandler = detachHandler;
        this.args = args;
        this.async = async;
        this.options = options;
        this.environment = environment;
    }

    private void notifyAttached(final Function3 handler, View v) {
        AttachStateListener.seedA = (AttachStateListener.seedB + 105) % 128;
        try {
            // buildArgList puts the received values first, so extra args [a, b] become [listener,
            // view, a, b].
            final List actual = ViewBridge.mergeArgs(args, new Object[]{this, v});
            if (!async) {
                MainThreadDispatcher.runOffMainThread(new AttachRunnable(this, handler, actual));
                return;
            }
            final int next = AttachStateListener.seedB + 39;
            AttachStateListener.seedA = next % 128;
            handler.invoke(options, environment, actual);
            if (next % 2 != 0) {
                throw null;
            }
        } catch (Throwable t) {
            // Only failures before the hand-off, or from an inline call, are caught here; a
            // deferred handler throws inside AttachRunnable instead.
            DebugLog.logError(environment.getTag(), decryptAttachString(null, null, (ViewConfiguration.getEdgeSlop() >> 16) + 127, "").intern() + handler.describe(), t);
        }
    }

    // Decodes a literal by reverse lookup in the character key table.
    private static String decryptAttachString(String encodedChars, int[] encodedInts, int shift, String encodedBytes) {
        // Output is built from the input in reverse order: in the byte branch the last input byte
        // plus shift indexes charKey, and offset is subtracted from that entry. The lock
        // serialises use of the shared DecodeState3 index and length.
        try {
            byte[] bytes = encodedBytes != null ? encodedBytes.getBytes("ISO-8859-1") : null;
            char[] chars = encodedChars != null ? encodedChars.toCharArray() : null;
            synchronized (DecodeState3.lock) {
                char[] table = charKey;
                int base = offset;
                if (useBytes) {
                    char[] output = new char[DecodeState3.length = bytes.length];
                    for (DecodeState3.index = 0; DecodeState3.index < DecodeState3.length; DecodeState3.index++) {
                        output[DecodeState3.index] = (char) (table[bytes[DecodeState3.length - 1 - DecodeState3.index] + shift] - base);
                    }
                    return new String(output);
                }
                if (useChars) {
                    char[] output = new char[DecodeState3.length = chars.length];
                    for (DecodeState3.index = 0; DecodeState3.index < DecodeState3.length; DecodeState3.index++) {
                        output[DecodeState3.index] = (char) (table[chars[DecodeState3.length - 1 - DecodeState3.index] - shift] - base);
                    }
                    return new String(output);
                }
                char[] output = new char[DecodeState3.length = encodedInts.length];
                for (DecodeState3.index = 0; DecodeState3.index < DecodeState3.length; DecodeState3.index++) {
                    output[DecodeState3.index] = (char) (table[encodedInts[DecodeState3.length - 1 - DecodeState3.index] - shift] - base);
                }
                return new String(output);
            }
        } catch (Throwable t) {
            // Any failure, including a null input for the branch taken, is rethrown unchanged.
            throw rethrow(t);
        }
    }

    @Override
    public void onViewAttachedToWindow(View view) {
        AttachStateListener.seedB = (AttachStateListener.seedA + 35) % 128;
        notifyAttached(attachHandler, view);
        AttachStateListener.seedA = (AttachStateListener.seedB + 119) % 128;
    }

    @Override
    public void onViewDetachedFromWindow(View view) {
        final int next = AttachStateListener.seedB + 57;
        AttachStateListener.seedA = next % 128;
        notifyAttached(detachHandler, view);
        if (next % 2 != 0) {
            throw null;
        }
    }

    /**
     * The unchecked cast to T lets a checked Throwable escape without a throws clause; the return
     * type only lets callers write throw rethrow(t).
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

}
