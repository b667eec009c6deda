/*
 * Reads five values from an optional JSON object: three keys, a token and a secure flag. The
 * strings are stored as optString returns them, without KeyUtil.decode. Every JSON key comes from
 * decode, which shifts, rotates and may reverse a character array, with arguments that mix
 * constants with platform values. The getters return the fields and step the static cursor and
 * index counters modulo 128.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.media.AudioTrack;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

import org.json.JSONObject;

public final class EventConfig {
    private String token;
    private boolean secure;
    private String primaryKey;
    private String secondaryKey;
    private String tertiaryKey;

    /**
     * A null json leaves every field at its default: the strings stay null and secure stays false.
     */
    public EventConfig(final JSONObject json) {
        if (json != null) {
            int primaryLength = 7 - (ViewConfiguration.getTapTimeout() >> 16);
            float scrollFriction = ViewConfiguration.getScrollFriction();
            long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
            // The length, rotation and delta given to decode fix which key is read, so changing
            // any of the arithmetic here changes the lookup.
            this.primaryKey = json.optString(decode(primaryLength, "",
                    5 - (scrollFriction > 0.0F ? 1 : scrollFriction == 0.0F ? 0 : -1),
                    (zoomControlsTimeout < 0L ? -1 : zoomControlsTimeout == 0L ? 0 : 1) + 152, false).intern());
            this.secondaryKey = json.optString(decode((ViewConfiguration.getEdgeSlop() >> 16) + 6,
                    "", View.resolveSizeAndState(0, 0, 0) + 5,
                    (ViewConfiguration.getTouchSlop() >> 8) + 152, true).intern());
            float maxVolume = AudioTrack.getMaxVolume();
            this.tertiaryKey = json.optString(decode(6 - (maxVolume > 0.0F ? 1 : maxVolume == 0.0F ? 0 : -1),
                    "", (ViewConfiguration.getScrollBarSize() >> 8) + 1,
                    TextUtils.indexOf("", "", 0) + 153, false).intern());
            long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
            int tokenLength = (packedPositionForGroup < 0L ? -1 : packedPositionForGroup == 0L ? 0 : 1) + 7;
            int tokenRotation = 1 - (ViewConfiguration.getKeyRepeatTimeout() >> 16);
            long currentThreadTimeMillis = SystemClock.currentThreadTimeMillis();
            this.token = json.optString(decode(tokenLength, "", tokenRotation,
                    153 - (currentThreadTimeMillis < -1L ? -1 : currentThreadTimeMillis == -1L ? 0 : 1), true).intern());
            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
            // optBoolean yields false when the key is missing or its value cannot be read as a
            // boolean.
            this.secure = json.optBoolean(decode(11 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1),
                    "", 6 - (ViewConfiguration.getTapTimeout() >> 16),
                    TextUtils.getTrimmedLength("") + 147, false).intern());
        }
    }

    public final String getTertiaryKey() {
        // From cursor 1, index becomes 104, and cursor then becomes (104 + 7) % 128 = 111.
        int current = index = (cursor + 103) % 128;
        String result = this.tertiaryKey;
        int step = current + 7;
        cursor = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return result;
    }

    public final String getToken() {
        int current = cursor;
        String result = this.token;
        // Only index is stepped here, from cursor: cursor 1 gives 114.
        index = (current + 113) % 128;
        return result;
    }

    public final boolean isSecure() {
        int current = cursor = (index + 47) % 128;
        boolean result = this.secure;
        int step = current + 29;
        index = step % 128;
        if (step % 2 != 0) {
            throw null;
        }
        return result;
    }

    public final String getSecondaryKey() {
        int step = cursor + 19;
        int next = step % 128;
        index = next;
        String result;
        if (step % 2 != 0) {
            result = this.secondaryKey;
            int fault = 85 / 0;
        } else {
            result = this.secondaryKey;
        }
        next += 65;
        cursor = next % 128;
        if (next % 2 == 0) {
            int fault = 25 / 0;
        }
        return result;
    }

    public final String getPrimaryKey() {
        int step = index + 27;
        cursor = step % 128;
        if (step % 2 == 0) {
            throw null;
        }
        return this.primaryKey;
    }

    // Decodes an obfuscated string constant: shifts each character, rotates, optionally reverses
    private static String decode(int length, String encoded, int rotation, int delta, boolean reverse) {
        // encoded must hold at least length characters, since the loop reads source[0] to
        // source[length - 1].
        char[] source = encoded != null ? encoded.toCharArray() : null;
        // CharShiftState's fields are static and shared, so the whole transform runs under
        // CharShiftState.LOCK.
        synchronized (CharShiftState.LOCK) {
            char[] result = new char[length];
            CharShiftState.index = 0;
            while (CharShiftState.index < length) {
                CharShiftState.current = source[CharShiftState.index];
                result[CharShiftState.index] = (char) (CharShiftState.current + delta);
                // The net shift is delta - charOffset: with delta 152, a character of value 10
                // becomes 162 and then 118; char arithmetic wraps modulo 65536.
                result[CharShiftState.index] -= charOffset;
                CharShiftState.index++;
            }
            // A positive rotation rotates left, so for length 5 and rotation 2, abcde becomes
            // cdeab; a rotation larger than length makes arraycopy throw.
            if (rotation > 0) {
                CharShiftState.shift = rotation;
                char[] copy = new char[length];
                System.arraycopy(result, 0, copy, 0, length);
                System.arraycopy(copy, 0, result, length - CharShiftState.shift, CharShiftState.shift);
                System.arraycopy(copy, CharShiftState.shift, result, 0, length - CharShiftState.shift);
            }
            // Reversal runs after rotation, so cdeab would end up as baedc.
            if (reverse) {
                char[] reversed = new char[length];
                CharShiftState.index = 0;
                while (CharShiftState.index < length) {
                    reversed[CharShiftState.index] = result[length - CharShiftState.index - 1];
                    CharShiftState.index++;
                }
                result = reversed;
            }
            return new String(result);
        }
    }

    // Rolling counters updated on every call
    private static int cursor;
    private static int index;
    /**
     * Subtracted from every shifted character in decode; the static block sets it to 44.
     */
    private static int charOffset;

    static {
        // cursor starts at 1 and index at 0; these seed the modulo-128 steps in the getters.
        EventConfig.cursor = 1;
        EventConfig.charOffset = 44;
    }
}
