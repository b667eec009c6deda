/*
 * Relays ad lifecycle events (load, ready, impression, start, stop, error, click and close) to a
 * replaceable sink after adding common fields to each event's JSON payload. Every report method
 * takes the same path. First, addCommonFields fills in the event name and timestamp if they are
 * absent. Next, logEvent writes a debug line tagged with a decoded label. Finally, the call goes
 * to the delegate, or to a sink that ignores everything while no delegate is set. Subclasses
 * supply only getEventName. The two static decode helpers lock on objects held by BlockCipher and
 * CharDecodeState, because their working variables are static fields of those classes.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.media.AudioTrack;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import java.util.Arrays;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class ComicScreens<K, T> implements ComicCardWrapper<K, T> {

    /**
     * Set through setDelegate and may stay null; getDelegate substitutes noOpSink in that case.
     */
    private ComicCardWrapper<K, T> delegate;
    /**
     * Every method body is empty, so events that reach this sink after enrichment and logging are
     * dropped. It is declared with the raw type, which is why its parameters are Object.
     */
    private ComicCardWrapper<K, T> noOpSink = new ComicCardWrapper() {
        @Override
        public final void reportLoad(JSONObject trackerData, Object trackerKey, Object eventName) {
        }

        @Override
        public final void reportImpression(JSONObject trackerData, Object trackerKey, Object eventName) {
        }

        @Override
        public final void reportStart(JSONObject trackerData, Object trackerKey, Object eventName, Object adId) {
        }

        @Override
        public final void reportStop(JSONObject trackerData, Object trackerKey, Object eventName, Object adId) {
        }

        @Override
        public final void reportError(JSONObject trackerData, Object trackerKey, Object eventName, Object e) {
        }

        @Override
        public final void reportClick(JSONObject trackerData, Object trackerKey, Object eventName) {
        }

        @Override
        public final void reportClose(JSONObject trackerData, Object trackerKey, Object eventName) {
        }

        @Override
        public final void reportReady(JSONObject trackerData, Object trackerKey, Object eventName) {
        }
    };


    /**
     * Maps the caller's event value to the name stored under EventKeys.EVENT_NAME. It is called
     * only when the payload lacks that key.
     */
    public abstract String getEventName(T eventName);

    // Falls back to the no-op sink while no delegate is set.
    private ComicCardWrapper<K, T> getDelegate() {
        int counter = flowCounter;
        int next = counter + 87;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
        // Returning noOpSink instead of null lets every report method call getDelegate() without a
        // null check.
        ComicCardWrapper<K, T> current = this.delegate;
        if (current != null) {
            counter += 17;
            flowIndex = counter % 128;
            if (counter % 2 == 0) {
                throw null;
            }
            return current;
        }
        return noOpSink;
    }

    /**
     * Unlike most report methods this one is not final, so a subclass can override it. The payload
     * passed on is the caller's own object, now mutated.
     */
    @Override
    public void reportClose(JSONObject trackerData, K trackerKey, T eventName) {
        flowIndex = (flowCounter + 69) % 128;
        JSONObject jsonObject = addCommonFields(trackerData, eventName);
        String s = decodeText("", TextUtils.indexOf("", '0', 0, 0) + 111, Color.red(0) + 7, 13 - View.MeasureSpec.makeMeasureSpec(0, 0), false).intern();
        logEvent(s, jsonObject);
        getDelegate().reportClose(jsonObject, trackerKey, eventName);
        flowCounter = (flowIndex + 37) % 128;
    }

    @Override
    public final void reportLoad(JSONObject trackerData, K adId, T creativeType) {
        flowIndex = (flowCounter + 119) % 128;
        JSONObject jsonObject = addCommonFields(trackerData, creativeType);
        int i = 114 - View.MeasureSpec.getMode(0);
        long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
        float complexToFloat = TypedValue.complexToFloat(0);
        String s = decodeText("", i, 12 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1), 14 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), false).intern();
        logEvent(s, jsonObject);
        // Forwarding happens after logging, so the debug line records the payload even when no
        // delegate is set.
        getDelegate().reportLoad(jsonObject, adId, creativeType);
        int next = flowCounter + 87;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            int trap = 74 / 0;
        }
    }

    @Override
    public final void reportReady(JSONObject trackerData, K adId, T creativeType) {
        flowCounter = (flowIndex + 61) % 128;
        JSONObject jsonObject = addCommonFields(trackerData, creativeType);
        float complexToFloat = TypedValue.complexToFloat(0);
        String s = decodeKeyed(new int[]{}, (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1) + 9).intern();
        logEvent(s, jsonObject);
        getDelegate().reportReady(jsonObject, adId, creativeType);
        int next = flowCounter + 41;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void reportImpression(JSONObject trackerData, K adId, T creativeType) {
        flowCounter = (flowIndex + 35) % 128;
        JSONObject jsonObject = addCommonFields(trackerData, creativeType);
        float maxVolume = AudioTrack.getMaxVolume();
        String s = decodeKeyed(new int[]{}, (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1) + 12).intern();
        logEvent(s, jsonObject);
        getDelegate().reportImpression(jsonObject, adId, creativeType);
        flowCounter = (flowIndex + 37) % 128;
    }

    /**
     * Start, stop and error carry an extra value that is passed to the sink untouched; only the
     * JSON payload is enriched.
     */
    @Override
    public final void reportStart(JSONObject trackerData, K adId, Object code, T creativeType) {
        flowIndex = (flowCounter + 83) % 128;
        JSONObject jsonObject = addCommonFields(trackerData, creativeType);
        String s = decodeText("", 105 - View.MeasureSpec.getSize(0), (ViewConfiguration.getFadingEdgeLength() >> 16) + 4, 11 - (ViewConfiguration.getKeyRepeatDelay() >> 16), true).intern();
        logEvent(s, jsonObject);
        getDelegate().reportStart(jsonObject, adId, code, creativeType);
        flowCounter = (flowIndex + 97) % 128;
    }

    @Override
    public final void reportStop(JSONObject trackerData, K adId, Object code, T creativeType) {
        int next = flowIndex + 63;
        flowCounter = next % 128;
        JSONObject jsonObject;
        String s;
        // Both branches enrich the payload the same way. They differ only in how the length passed
        // to decodeKeyed is computed, chosen by the parity of the updated counter.
        if (next % 2 != 0) {
            jsonObject = addCommonFields(trackerData, creativeType);
            s = decodeKeyed(new int[]{}, 39 / Drawable.resolveOpacity(1, 0));
        } else {
            jsonObject = addCommonFields(trackerData, creativeType);
            s = decodeKeyed(new int[]{}, 19 - Drawable.resolveOpacity(0, 0));
        }
        String s2 = s.intern();
        logEvent(s2, jsonObject);
        getDelegate().reportStop(jsonObject, adId, code, creativeType);
    }

    @Override
    public final void reportError(JSONObject trackerData, K adId, Object code, T creativeType) {
        flowIndex = (flowCounter + 75) % 128;
        JSONObject jsonObject = addCommonFields(trackerData, creativeType);
        String s = decodeKeyed(new int[]{}, 9 - MotionEvent.axisFromString("")).intern();
        logEvent(s, jsonObject);
        getDelegate().reportError(jsonObject, adId, code, creativeType);
        int next = flowCounter + 83;
        flowIndex = next % 128;
        if (next % 2 == 0) {
            throw null;
        }
    }

    @Override
    public void reportClick(JSONObject trackerData, K adId, T creativeType) {
        flowCounter = (flowIndex + 95) % 128;
        JSONObject jsonObject = addCommonFields(trackerData, creativeType);
        int i = TextUtils.indexOf("", "") + 111;
        float complexToFloat = TypedValue.complexToFloat(0);
        String s = decodeText("", i, 9 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1), TextUtils.getCapsMode("", 0, 0) + 19, false).intern();
        logEvent(s, jsonObject);
        getDelegate().reportClick(jsonObject, adId, creativeType);
        flowCounter = (flowIndex + 93) % 128;
    }

    /**
     * May be called at any time. Events reported earlier went to noOpSink and are not replayed,
     * and passing null switches back to noOpSink.
     */
    public final void setDelegate(ComicCardWrapper<K, T> delegate) {
        int next = flowIndex = (flowCounter + 35) % 128;
        this.delegate = delegate;
        flowCounter = (next + 7) % 128;
    }

    /**
     * Mutates and returns the caller's object. A key is added only when missing, so values the
     * caller already set are kept. For example, a payload that carries only a timestamp gets just
     * the event name added.
     */
    private JSONObject addCommonFields(JSONObject trackerData, T eventName) {
        try {
            if (!trackerData.has(EventKeys.EVENT_NAME)) {
                trackerData.put(EventKeys.EVENT_NAME, getEventName(eventName));
                flowIndex = (flowCounter + 15) % 128;
            }
            if (!trackerData.has(EventKeys.TIMESTAMP)) {
                flowCounter = (flowIndex + 79) % 128;
                trackerData.put(EventKeys.TIMESTAMP, Clock.now());
            }
            return trackerData;
        } catch (JSONException e) {
            int i = TextUtils.getOffsetBefore("", 0) + 117;
            int i1 = Color.red(0) + 9;
            float maxVolume = AudioTrack.getMaxVolume();
            String str = decodeText("", i, i1, 15 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1), true).intern();
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            long packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0);
            String s = decodeText("", 116 - (globalActionKeyTimeout < 0L ? -1 : globalActionKeyTimeout == 0L ? 0 : 1), (packedPositionForChild < 0L ? -1 : packedPositionForChild == 0L ? 0 : 1) + 25, (ViewConfiguration.getEdgeSlop() >> 16) + 25, true).intern();
            AdQualityLogger.logErrorDebugMode(str, s, e);
            return trackerData;
        }
    }

    /**
     * The message starts with the runtime class name, so a subclass shows its own name. A decoded
     * separator and the event label follow, and the payload is logged alongside.
     */
    private void logEvent(String str, JSONObject jsonObject) {
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        int i = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 117;
        int i2 = (ViewConfiguration.getEdgeSlop() >> 16) + 9;
        float minVolume = AudioTrack.getMinVolume();
        String s = decodeText("", i, i2, (minVolume > 0.0F ? 1 : minVolume == 0.0F ? 0 : -1) + 14, true).intern();
        AdQualityLogger.logDebugValue(s, getClass().getName() + decodeText("", TextUtils.indexOf("", '0') + 54, 2 - (android.os.Process.getThreadPriority(0) + 20 >> 6), (ViewConfiguration.getTapTimeout() >> 16) + 3, true).intern() + str, jsonObject);
        flowCounter = (flowIndex + 31) % 128;
    }

    /**
     * Static counters shared by all instances. Every assignment takes a sum of non-negative values
     * modulo 128, so both stay within 0 to 127.
     */
    private static int flowIndex = 1;
    private static int flowCounter;
    /**
     * decodeKeyed copies this array on each call, so handing the copy to expandKey leaves this
     * array untouched.
     */
    private static int[] KEY_WORDS = {};
    /**
     * decodeText subtracts this from each character after adding the offset n, so the net change
     * per character is n minus 17. For example, n of 20 gives plus 3.
     */
    private static int XOR_KEY = 17;
    /**
     * Characters per block in decodeKeyed: the two 16-bit halves of each of the block's two ints.
     */
    private static int CHUNK_SIZE = 4;

    // Decodes an obfuscated string stored as 32-bit block pairs.
    private static String decodeKeyed(final int[] array, final int n) {
        // BlockCipher.index, left and right are static fields, so holding the lock keeps
        // concurrent decodes from overwriting each other's state.
        synchronized (BlockCipher.lock) {
            final char[] array2 = new char[CHUNK_SIZE];
            final char[] array3 = new char[array.length << 1];
            final int[] sizedCopyOf = Arrays.copyOf(KEY_WORDS, KEY_WORDS.length);
            BlockCipher.index = 0;
            // Each iteration consumes two ints, so the output slot index << 1 advances four
            // characters per block. For example, the block at index 2 fills characters 4 to 7.
            while (BlockCipher.index < array.length) {
                array2[0] = (char)(array[BlockCipher.index] >> 16);
                array2[1] = (char)array[BlockCipher.index];
                array2[2] = (char)(array[BlockCipher.index + 1] >> 16);
                array2[3] = (char)array[BlockCipher.index + 1];
                // Rebuilds each int from its two chars. Chars are unsigned, so a low half such as
                // 0x8000 is added without sign extension.
                BlockCipher.left = (array2[0] << 16) + array2[1];
                BlockCipher.right = (array2[2] << 16) + array2[3];
                BlockCipher.expandKey(sizedCopyOf);
                // Sixteen Feistel rounds: left is XORed with round key i, BlockCipher.round of the
                // result is XORed into right, and the halves swap.
                for (int i = 0; i < 16; ++i) {
                    BlockCipher.left ^= sizedCopyOf[i];
                    final int round = BlockCipher.round(BlockCipher.left);
                    BlockCipher.right ^= round;
                    final int left = BlockCipher.left;
                    BlockCipher.left = BlockCipher.right;
                    BlockCipher.right = left;
                }
                // Undoes the last round's swap before XORing in key words 16 and 17, which closes
                // the Feistel structure.
                final int left2 = BlockCipher.left;
                BlockCipher.left = BlockCipher.right;
                BlockCipher.right = left2;
                BlockCipher.right ^= sizedCopyOf[16];
                BlockCipher.left ^= sizedCopyOf[17];
                array2[0] = (char)(BlockCipher.left >>> 16);
                array2[1] = (char)BlockCipher.left;
                array2[2] = (char)(BlockCipher.right >>> 16);
                array2[3] = (char)BlockCipher.right;
                // expandKey runs on the working copy before the rounds and again after each block,
                // so the next block uses the copy as this call leaves it.
                BlockCipher.expandKey(sizedCopyOf);
                array3[BlockCipher.index << 1] = array2[0];
                array3[(BlockCipher.index << 1) + 1] = array2[1];
                array3[(BlockCipher.index << 1) + 2] = array2[2];
                array3[(BlockCipher.index << 1) + 3] = array2[3];
                BlockCipher.index += 2;
            }
            // Output holds four chars per block, and only the first n are returned.
            return new String(array3, 0, n);
        }
    }

    // Decodes an obfuscated string by offsetting, rotating and optionally reversing its characters.
    private static String decodeText(final String s, final int n, final int shift, final int n2, final boolean reversed) {
        final char[] array = (s != null) ? s.toCharArray() : null;
        // Same reason as in decodeKeyed: CharDecodeState's index, current and shift are static
        // fields.
        synchronized (CharDecodeState.lock) {
            final char[] array2 = new char[n2];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < n2) {
                CharDecodeState.current = array[CharDecodeState.index];
                // Char arithmetic wraps within 16 bits, because (c + n) and the later subtraction
                // of XOR_KEY are cast back to char.
                array2[CharDecodeState.index] = (char)(CharDecodeState.current + n);
                final char[] array3 = array2;
                final int index = CharDecodeState.index;
                array3[index] -= (char)ComicScreens.XOR_KEY;
                CharDecodeState.index++;
            }
            // Rotates left by shift. The first shift characters move to the end and the rest move
            // to the front, so for n2 = 5 and shift = 2, "abcde" becomes "cdeab". A shift of zero
            // or less keeps the order.
            if (shift > 0) {
                CharDecodeState.shift = shift;
                final char[] dst = new char[n2];
                System.arraycopy(array2, 0, dst, 0, n2);
                System.arraycopy(dst, 0, array2, n2 - CharDecodeState.shift, CharDecodeState.shift);
                System.arraycopy(dst, CharDecodeState.shift, array2, 0, n2 - CharDecodeState.shift);
            }
            // Reversal runs after rotation, so "abcde" with shift 2 and reversed set ends as
            // "baedc".
            if (reversed) {
                final char[] dst2 = new char[n2];
                for (CharDecodeState.index = 0; CharDecodeState.index < n2; ++CharDecodeState.index) {
                    dst2[CharDecodeState.index] = array2[n2 - CharDecodeState.index - 1];
                }
                return new String(dst2);
            }
            return new String(array2);
        }
    }
}
