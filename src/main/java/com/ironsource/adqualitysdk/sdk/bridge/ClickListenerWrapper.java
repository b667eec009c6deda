/*
 * Wraps a View.OnClickListener so that a ClickErrorHandler sees each click first and the wrapped
 * listener from getListener receives it afterwards. Anything the handler throws is caught and
 * passed to ErrorReporter with a tag and message built by decodeText, so a failing handler never
 * stops the original click from being delivered.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public final class ClickListenerWrapper extends ListenerWrapper<View.OnClickListener>
        implements View.OnClickListener {

    private static int lastIndex;
    private static int counter = 1;
    private static int offset = 70;
    /**
     * Receives every click before the wrapped listener; it is set only in the constructor.
     */
    private ClickErrorHandler handler;

    public ClickListenerWrapper(View.OnClickListener listener, ClickErrorHandler handler) {
        super(listener);
        this.handler = handler;
    }

    @Override
    public final void onClick(View v) {
        lastIndex = (counter + 45) % 128;
        try {
            handler.handleClick(this, v);
        } catch (Throwable t) {
            String tag = decodeText(ExpandableListView.getPackedPositionGroup(0L) + 24, "", 2 - (byte) KeyEvent.getModifierMetaStateMask(), TextUtils.indexOf("", '0') + 172, false).intern();
            int limit = View.resolveSizeAndState(0, 0, 0) + 28;
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            ErrorReporter.report(tag, decodeText(limit, "", 4 - (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1), TextUtils.getOffsetAfter("", 0) + 165, true).intern(), t, false);
        }

        // Reached whether the handler returned or threw, because the catch above swallows the
        // error.
        if (getListener() != null) {
            lastIndex = (counter + 69) % 128;
            getListener().onClick(v);
        }
    }

    // Shifts each char, then optionally rotates left by "total" and reverses.
    private static String decodeText(int limit, String encoded, int total, int delta, boolean b) {
        char[] enData = encoded != null ? encoded.toCharArray() : null;
        synchronized (CharDecodeState.lock) {
            // Only the first limit chars of the input are read, so limit must not exceed the input
            // length.
            char[] result = new char[limit];

            CharDecodeState.index = 0;
            while (CharDecodeState.index < limit) {
                CharDecodeState.current = enData[CharDecodeState.index];
                // Each char gets delta added and offset (70) subtracted; with a delta of 171 the
                // net shift is +101, so char 65 becomes char 166.
                result[CharDecodeState.index] = (char) (CharDecodeState.current + delta);
                int i = CharDecodeState.index;
                result[i] -= offset;
                CharDecodeState.index = i + 1;
            }

            // Rotates left by total: for limit 5 and total 2, "abcde" becomes "cdeab"; total must
            // lie between 1 and limit.
            if (total > 0) {
                CharDecodeState.shift = total;
                char[] tmp = new char[limit];
                System.arraycopy(result, 0, tmp, 0, limit);
                System.arraycopy(tmp, 0, result, limit - CharDecodeState.shift, CharDecodeState.shift);
                System.arraycopy(tmp, CharDecodeState.shift, result, 0, limit - CharDecodeState.shift);
            }

            // Reversal runs after the rotation, so "cdeab" would end as "baedc".
            if (b) {
                char[] tmp2 = new char[limit];
                CharDecodeState.index = 0;
                while (CharDecodeState.index < limit) {
                    tmp2[CharDecodeState.index] = result[(limit - CharDecodeState.index) - 1];
                    CharDecodeState.index = CharDecodeState.index + 1;
                }
                result = tmp2;
            }

            return new String(result);
        }
    }

    public interface ClickErrorHandler {
        void handleClick(ClickListenerWrapper wrapper, View view);
    }
}
