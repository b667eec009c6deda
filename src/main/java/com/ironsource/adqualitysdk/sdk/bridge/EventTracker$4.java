/*
 * Uncaught exception handler installed for an EventTracker. On a crash it reports the throwable
 * through ErrorReporter with three strings built by decryptString, lets the tracker react through
 * handleCrash, and then passes the same thread and throwable to the handler the tracker saved.
 * Decoding works on the static Continuation2 fields under Continuation2.lock, and the static key
 * values are shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.graphics.PointF;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

final class EventTracker$4 implements Thread.UncaughtExceptionHandler {
    private static short[] encryptedShorts;
    private static int stateA = 1;
    private static int stateB = 0;
    private static int keyA = 187826106;
    private static int keyB = 92;
    private static int keyC = -1878203613;
    private static byte[] encryptedBytes = {};
    private EventTracker tracker;

    public EventTracker$4(EventTracker eventTracker) {
        this.tracker = eventTracker;
    }

    // Decodes an obfuscated string.
    private static String decryptString(short s, int i, byte b, int i2, int i3) {
        // The output length is i2 + keyB. The first char is i3 + keyC, and each later char adds
        // one table entry, shifted by s and XORed with b, to the char before it.
        String result;
        synchronized (Continuation2.lock) {
            StringBuilder sb = new StringBuilder();
            int offset = keyB;
            int i4 = i2 + offset;
            int lengthFromTable = 0;
            // A sum of -1 means the length comes from the table entry at keyA + i; lengthFromTable
            // then also moves the start position by one.
            if (i4 == -1) {
                lengthFromTable = 1;
            }
            if (lengthFromTable != 0) {
                byte[] bytes = encryptedBytes;
                if (bytes != null) {
                    // The byte table is used when present; otherwise the short table is used, both
                    // here and in the loop below.
                    i4 = (byte) (bytes[keyA + i] + offset);
                } else {
                    i4 = (short) (encryptedShorts[keyA + i] + offset);
                }
            }
            // A length of zero or less yields an empty string.
            if (i4 > 0) {
                Continuation2.position = i + i4 - 2 + keyA + lengthFromTable;
                Continuation2.key = b;
                sb.append(Continuation2.currentChar = (char) (i3 + keyC));
                Continuation2.previousChar = Continuation2.currentChar;
                Continuation2.counter = 1;
                while (Continuation2.counter < i4) {
                    byte[] bytes = encryptedBytes;
                    if (bytes != null) {
                        // The position is post-decremented, so table entries are consumed from the
                        // end of the span toward its start.
                        byte b2 = bytes[Continuation2.position--];
                        Continuation2.currentChar = (char) (Continuation2.previousChar + ((byte) (b2 + s) ^ Continuation2.key));
                    } else {
                        short s2 = encryptedShorts[Continuation2.position--];
                        Continuation2.currentChar = (char) (Continuation2.previousChar + ((short) (s2 + s) ^ Continuation2.key));
                    }
                    sb.append(Continuation2.currentChar);
                    Continuation2.previousChar = Continuation2.currentChar;
                    Continuation2.counter++;
                }
            }
            result = sb.toString();
        }
        return result;
    }

    @Override
    public final void uncaughtException(Thread thread, Throwable th) {
        stateA = (stateB + 95) % 128;
        float length = PointF.length(0.0f, 0.0f);
        // Each argument combines a platform call on a fixed input with a constant, so changing
        // either one changes the decoded text.
        String category = decryptString((short) KeyEvent.normalizeMetaState(0),
                (ViewConfiguration.getPressedStateDuration() >> 16) - 187826106,
                (byte) KeyEvent.normalizeMetaState(0),
                TextUtils.lastIndexOf("", '0') - 82,
                (length > 0.0f ? 1 : (length == 0.0f ? 0 : -1)) + 1878203678).intern();
        float scrollFriction = ViewConfiguration.getScrollFriction();
        long packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0);
        String source = decryptString((short) TextUtils.indexOf("", "", 0),
                TextUtils.lastIndexOf("", '0', 0) - 187826097,
                (byte) (1 - (scrollFriction > 0.0f ? 1 : (scrollFriction == 0.0f ? 0 : -1))),
                -74 - (packedPositionForGroup < 0L ? -1 : (packedPositionForGroup == 0L ? 0 : 1)),
                TextUtils.indexOf("", '0') + 1878203699).intern();
        long zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout();
        // Arguments are category, source, message and the throwable, all reported before the
        // previous handler gets control.
        ErrorReporter.report(category, source,
                decryptString((short) View.resolveSizeAndState(0, 0, 0),
                        -187826081 - TextUtils.getCapsMode("", 0, 0),
                        (byte) (1 - (zoomControlsTimeout < 0L ? -1 : (zoomControlsTimeout == 0L ? 0 : 1))),
                        -83 - Color.alpha(0),
                        1878203697 - TextUtils.indexOf("", "", 0, 0)).intern(), th);
        // The tracker's crash handling runs before chaining, because on Android the default
        // handler usually ends the process, after which nothing here would run.
        this.tracker.handleCrash();
        EventTracker.getPreviousHandler(this.tracker).uncaughtException(thread, th);
        int i = stateA + 9;
        stateB = i % 128;
        if (i % 2 != 0) {
            int i2 = 0 / 0;
        }
    }
}
