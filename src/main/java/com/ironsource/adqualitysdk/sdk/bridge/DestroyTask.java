/*
 * Runs on the worker thread after an activity is destroyed, using the reporter reached through
 * ActivityListener.outer. If the reporter is enabled, it sends one decoded event string to the
 * reporter's callback and then disables the reporter. Later destroys then send nothing until
 * something enables the reporter again through MediationRevenueReporter.setEnabled.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;

final class DestroyTask extends Task2 {
    private static int counter = 1;
    private static int lastState;
    /**
     * Only the listener's outer reporter is used; the listener holds no other state that this task
     * needs.
     */
    private ActivityListener listener;
    private static int seedValue = 163;

    public DestroyTask(ActivityListener listener) {
        this.listener = listener;
    }

    @Override // com.ironsource.adqualitysdk.sdk.bridge.Task2
    public final void execute() throws Exception {
        int i = counter + 99;
        lastState = i % 128;
        if (i % 2 != 0) {
            MediationRevenueReporter.isEnabled(this.listener.outer);
            throw null;
        }
        // The check, the callback and the disable happen in this order, so one enabled period
        // yields at most one event. If onEvent throws, setEnabled is never reached and the flag
        // stays true.
        if (MediationRevenueReporter.isEnabled(this.listener.outer)) {
            MediationRevenueReporter.getCallback(this.listener.outer).onEvent(decryptString(23 - TextUtils.indexOf("", '0'), "", 17 - TextUtils.indexOf("", '0', 0), 264 - TextUtils.indexOf("", '0', 0, 0), true).intern());
            MediationRevenueReporter.setEnabled(this.listener.outer, false);
            lastState = (counter + 31) % 128;
        }
    }

    /**
     * Decodes a string by shifting each char, rotating by the given shift and optionally reversing it.
     */
    private static String decryptString(int stringLength, String data, int shift, int decryptKey, boolean rearrange) {
        char[] dataToCharArray = (char[]) (data != null ? data.toCharArray() : data);
        // The loop index and current char live in static CharDecodeState fields shared by every
        // caller, so the whole decode runs under its lock; without it, concurrent decodes would
        // overwrite each other's index. stringLength must not exceed the input length.
        synchronized (CharDecodeState.lock) {
            char[] result = new char[stringLength];
            CharDecodeState.index = 0;
            while (CharDecodeState.index < stringLength) {
                CharDecodeState.temp = dataToCharArray[CharDecodeState.index];
                // Each char gets decryptKey added and seedValue (163) subtracted, with the sum cut
                // to char's 16 bits, so values below zero wrap around.
                result[CharDecodeState.index] = (char) (CharDecodeState.temp + decryptKey);
                int i = CharDecodeState.index;
                result[i] = (char) (result[i] - seedValue);
                CharDecodeState.index++;
            }
            // Apply rotate with shift
            if (shift > 0) {
                CharDecodeState.shift = shift;
                char[] temp = new char[stringLength];
                System.arraycopy(result, 0, temp, 0, stringLength);
                System.arraycopy(temp, 0, result, stringLength - CharDecodeState.shift, CharDecodeState.shift);
                System.arraycopy(temp, CharDecodeState.shift, result, 0, stringLength - CharDecodeState.shift);
            }
            // Apply rearrange (reverse)
            if (rearrange) {
                char[] temp = new char[stringLength];
                CharDecodeState.index = 0;
                while (CharDecodeState.index < stringLength) {
                    temp[CharDecodeState.index] = result[(stringLength - CharDecodeState.index) - 1];
                    CharDecodeState.index++;
                }
                result = temp;
            }
            return new String(result);
        }
    }
}
