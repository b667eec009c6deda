/*
 * Scheduled task that starts tracking for the tracker captured by EventTracker$6. If starting
 * throws anything, it logs the throwable with two strings from decryptPairs and disables tracking
 * instead of letting the error escape. decryptPairs uses the static StringDecoderState fields
 * under their lock, and the four static keys are shared by all instances.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.ViewConfiguration;

final class EventTracker$6$1 extends SafeTask {
    private static int sequenceIndex = 1;
    private static int stateIndex = 0;
    private static char keyA = 18583;
    private static char keyB = 22326;
    private static char keyC = 56326;
    private static char keyD = 64981;
    private EventTracker$6 owner;

    public EventTracker$6$1(EventTracker$6 eventTracker$6) {
        super();
        this.owner = eventTracker$6;
    }

    // Decodes an obfuscated string, two characters per round.
    private static String decryptPairs(String str, int i) {
        // Decodes chars in pairs over 16 rounds. Each round subtracts from one half a mix of the
        // other half, two keys and a running sum that starts at 58224 and drops by 40503 per
        // round. The result is cut to its first i chars.
        char[] charArray = (char[]) (str != null ? str.toCharArray() : str);
        synchronized (StringDecoderState.lock) {
            char[] cArr = new char[charArray.length];
            StringDecoderState.position = 0;
            char[] cArr2 = new char[2];
            // Each step reads position + 1, so the input must have even length, and i must not
            // exceed that length.
            while (StringDecoderState.position < charArray.length) {
                cArr2[0] = charArray[StringDecoderState.position];
                cArr2[1] = charArray[StringDecoderState.position + 1];
                int i2 = 58224;
                for (int i3 = 0; i3 < 16; i3++) {
                    cArr2[1] = (char) (cArr2[1] - ((((cArr2[0] << 4) + keyB) ^ (cArr2[0] + i2)) ^ ((cArr2[0] >>> 5) + keyC)));
                    cArr2[0] = (char) (cArr2[0] - ((((cArr2[1] << 4) + keyA) ^ (cArr2[1] + i2)) ^ ((cArr2[1] >>> 5) + keyD)));
                    i2 -= 40503;
                }
                cArr[StringDecoderState.position] = cArr2[0];
                cArr[StringDecoderState.position + 1] = cArr2[1];
                StringDecoderState.position += 2;
            }
            return new String(cArr, 0, i);
        }
    }

    @Override
    public final void execute() {
        stateIndex = (sequenceIndex + 7) % 128;
        try {
            EventTracker.startTracking(this.owner.tracker);
        } catch (Throwable th) {
            AdQualityLogger.logErrorThrowable(decryptPairs("", TextUtils.indexOf("", "", 0) + 9).intern(), decryptPairs("", 31 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), th);
            EventTracker.disableTracking(this.owner.tracker);
            return;
        }
        sequenceIndex = (stateIndex + 27) % 128;
    }
}
