/*
 * Listens for activity resume and pause callbacks for an EventTracker and passes each one to a
 * background task via MainThreadDispatcher.runOffMainThread, so the lifecycle callback returns
 * without doing the tracking work itself. It can also build a small JSON object for an activity
 * that holds the activity's runtime class name under a key produced by decryptString. The static
 * counters are shared by all instances and rewritten on each call. decryptString works on the
 * static CharCipher fields while holding CharCipher.lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewConfiguration;

import com.safedk.android.internal.partials.IronSourceVideoBridge;

import org.json.JSONException;
import org.json.JSONObject;

final class EventTracker$1 implements ResumeListener {
    private static int sequenceIndex = 1;
    private static long sequenceSeed = -8759275409553803403L;
    private static char decodeChar = 0;
    private static int decodeIndexA = 0;
    private static int decodeIndexB = 0;
    /**
     * Owning tracker, set once in the constructor; the background tasks get this listener rather
     * than the tracker itself.
     */
    final EventTracker tracker;

    public EventTracker$1(EventTracker eventTracker) {
        this.tracker = eventTracker;
    }

    /**
     * Public entry point that returns whatever buildActivityInfo builds; the counter updates
     * around the call do not touch the returned object.
     */
    public static JSONObject getActivityInfo(Activity activity) {
        sequenceIndex = (decodeIndexB + 35) % 128;
        JSONObject jSONObject = buildActivityInfo(activity);
        int i = decodeIndexB + 97;
        sequenceIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
        return jSONObject;
    }

    // Decodes an obfuscated string.
    private static String decryptString(char c, String str, int i, String str2, String str3) {
        // The three string arguments must be non-null, since the resulting arrays are cloned or
        // read below.
        char[] charArray = (char[]) (str3 != null ? str3.toCharArray() : str3);
        char[] charArray2 = (char[]) (str2 != null ? str2.toCharArray() : str2);
        char[] charArray3 = (char[]) (str != null ? str.toCharArray() : str);
        // CharCipher.position and lastChar are static and shared, so the lock keeps two threads
        // from interleaving their steps.
        synchronized (CharCipher.lock) {
            char[] cArr = (char[]) charArray2.clone();
            char[] cArr2 = (char[]) charArray.clone();
            // Both key arrays need at least four elements, because every index below is taken
            // modulo 4; c and i perturb one seed slot in each array.
            cArr[0] = (char) (c ^ cArr[0]);
            cArr2[2] = (char) (cArr2[2] + i);
            char[] cArr3 = new char[charArray3.length];
            CharCipher.position = 0;
            while (true) {
                int i2 = CharCipher.position;
                if (i2 < charArray3.length) {
                    // Each step reads slot (pos+2)%4 and overwrites slot (pos+3)%4; at pos 0 it
                    // reads slot 2 and writes slot 3, so each key value depends on all earlier
                    // steps.
                    int i3 = (i2 + 2) % 4;
                    int i4 = (i2 + 3) % 4;
                    int i5 = cArr[i2 % 4] * 32718;
                    char c1 = cArr2[i3];
                    char c2 = (char) ((i5 + c1) % 65535);
                    CharCipher.lastChar = c2;
                    cArr2[i4] = (char) ((cArr[i4] * 32718 + c1) / 65535);
                    cArr[i4] = c2;
                    int i7 = CharCipher.position;
                    // The output char is the input char XORed with the step value, the static seed
                    // and decode fields, then truncated back to a char.
                    cArr3[i7] = (char) (charArray3[i7] ^ c2 ^ (sequenceSeed ^ decodeIndexA) ^ decodeChar);
                    CharCipher.position = i7 + 1;
                } else {
                    return new String(cArr3);
                }
            }
        }
    }

    private static JSONObject buildActivityInfo(Activity activity) {
        JSONObject jSONObjectInit = IronSourceVideoBridge.jsonObjectInit();
        try {
            // The platform calls here only feed decryptString's key arguments; the JSON value is
            // the activity's full class name.
            char c = (char) View.MeasureSpec.getSize(0);
            long globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            jSONObjectInit.put(decryptString(c, "",
                    -1701650080 - (globalActionKeyTimeout < 0L ? -1 : (globalActionKeyTimeout == 0L ? 0 : 1)),
                    "", "").intern(), activity.getClass().getName());
        } catch (JSONException unused) {
            // On a JSONException the error is logged and the object is returned as it stands,
            // possibly without the entry.
            long elapsedRealtime = SystemClock.elapsedRealtime();
            float fComplexToFloat = TypedValue.complexToFloat(0);
            AdQualityLogger.logErrorNoThrowable(
                    decryptString((char) ((elapsedRealtime < 0L ? -1 : (elapsedRealtime == 0L ? 0 : 1)) - 1), "",
                            -427214904 - (fComplexToFloat > 0.0f ? 1 : (fComplexToFloat == 0.0f ? 0 : -1)),
                            "", "").intern(),
                    decryptString((char) (32338 - KeyEvent.normalizeMetaState(0)), "",
                            -1 - TextUtils.indexOf("", '0'), "", "").intern());
            return jSONObjectInit;
        }
        sequenceIndex = (decodeIndexB + 77) % 128;
        return jSONObjectInit;
    }

    @Override
    public final void onActivityResumed(Activity activity) {
        // EventTracker$1$1 receives this listener and the activity and runs off the main thread,
        // so the resume callback returns at once.
        MainThreadDispatcher.runOffMainThread(new EventTracker$1$1(this, activity));
        int i = decodeIndexB + 109;
        sequenceIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }

    @Override
    public final void onActivityPaused(Activity activity) {
        // Pause handling mirrors resume but uses EventTracker$1$3 as the background task.
        MainThreadDispatcher.runOffMainThread(new EventTracker$1$3(this, activity));
        int i = decodeIndexB + 123;
        sequenceIndex = i % 128;
        if (i % 2 == 0) {
            throw null;
        }
    }
}
