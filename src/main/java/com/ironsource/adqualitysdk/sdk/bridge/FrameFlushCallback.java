/*
 * Acts as the Choreographer frame callback that keeps the dispatcher's frame loop going. Each
 * frame, doFrame hands the wrapped flush task to MainThreadDispatcher.postToWorkerThread and does
 * not re-post itself; the flush task posts it again for the next frame. A Throwable from that
 * hand-off is reported to ErrorReporter with two labels built by decodeString, which reverses a
 * block transform over pairs of ints using the round-key table and the shared BlockCipherState
 * fields.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.text.TextUtils;
import android.view.Choreographer;

final class FrameFlushCallback implements Choreographer.FrameCallback {
    private SafeTask task;

    public FrameFlushCallback(SafeTask safeTask) {
        this.task = safeTask;
    }

    @Override
    public final void doFrame(long frameTimeNanos) {
        int i = seedCounter + 83;
        stateIndex = i % 128;
        int i1 = i % 2;
        // Catching Throwable keeps any failure in the hand-off from propagating out of doFrame
        // into Choreographer; the loop does not re-arm after such a failure.
        try {
            if (i1 == 0) {
                MainThreadDispatcher.postToWorkerThread(this.task);
                int i2 = 91 / 0;
            } else {
                MainThreadDispatcher.postToWorkerThread(this.task);
            }
        } catch (Throwable th) {
            ErrorReporter.report(decodeString(new int[]{}, 12 - TextUtils.indexOf("", "")).intern(), decodeString(new int[]{}, TextUtils.indexOf("", '0', 0) + 15).intern(), th, false);
            return;
        }
        stateIndex = (seedCounter + 29) % 128;
    }

    private static int stateIndex = 1;

    /**
     * Round keys for decodeString; each call clones it and reads entries 0 through 17.
     */
    private static int[] keyTable = {};

    // Decodes an encrypted string with a 16-round Feistel network.
    private static String decodeString(int[] iArr, int i2) {
        // BlockCipherState's left, right and index are static fields shared with other code, so
        // the whole decode runs under its lock.
        synchronized (BlockCipherState.lock) {
            char[] cArr = new char[4];
            // The output holds two chars per input int, because each int carries a high and a low
            // 16-bit char.
            char[] cArr2 = new char[(iArr.length << 1)];
            // A clone is used so that whatever initRoundKeys does to the array leaves the static
            // table unchanged.
            int[] iArr3 = (int[]) keyTable.clone();
            BlockCipherState.index = 0;
            // Each step takes two ints, one 64-bit block, and advances index by two, so the input
            // is expected to have even length.
            while (BlockCipherState.index < iArr.length) {
                int index = BlockCipherState.index;
                cArr[0] = (char) (iArr[index] >> 16);
                cArr[1] = (char) iArr[index];
                int i3 = index + 1;
                cArr[2] = (char) (iArr[i3] >> 16);
                cArr[3] = (char) iArr[i3];
                // Packs the four chars into two 32-bit halves; for example, chars 0x0001 and
                // 0x0002 give left = 0x00010002.
                BlockCipherState.left = (cArr[0] << 16) + cArr[1];
                BlockCipherState.right = (cArr[2] << 16) + cArr[3];
                BlockCipherState.initRoundKeys(iArr3);
                // Each round XORs left with key i, mixes it, XORs that into right, and swaps the
                // halves.
                for (int i4 = 0; i4 < 16; i4++) {
                    int i5 = BlockCipherState.mix(BlockCipherState.left ^= iArr3[i4]) ^ BlockCipherState.right;
                    int i6 = BlockCipherState.left;
                    BlockCipherState.left = i5;
                    BlockCipherState.right = i6;
                }
                // Undoes the last swap, then XORs the halves with keys 16 and 17.
                int i7 = BlockCipherState.left;
                BlockCipherState.left = BlockCipherState.right;
                BlockCipherState.right = i7;
                int i8 = i7 ^ iArr3[16];
                BlockCipherState.right = i8;
                int i9 = BlockCipherState.left ^ iArr3[17];
                BlockCipherState.left = i9;
                // Splits the halves back into chars with unsigned shifts, left half first.
                cArr[0] = (char) (i9 >>> 16);
                cArr[1] = (char) i9;
                cArr[2] = (char) (i8 >>> 16);
                cArr[3] = (char) i8;
                BlockCipherState.initRoundKeys(iArr3);
                int position = BlockCipherState.index;
                cArr2[position << 1] = cArr[0];
                cArr2[(position << 1) + 1] = cArr[1];
                cArr2[(position << 1) + 2] = cArr[2];
                cArr2[(position << 1) + 3] = cArr[3];
                BlockCipherState.index = position + 2;
            }
            // Keeps only the first i2 chars, so i2 may not exceed twice the input length.
            return new String(cArr2, 0, i2);
        }
    }

    private static int seedCounter = 0;

}
