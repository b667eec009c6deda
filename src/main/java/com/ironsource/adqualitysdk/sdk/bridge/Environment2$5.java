/*
 * Listens for activity resume and pause and turns each into a named dispatch through Environment2,
 * after Environment2.isAllowed approves the activity against the stored item list. Event names are
 * produced at run time by decode from a static char table. decode shares scratch index and length
 * fields with other code on RankingItemClick, under RankingItemClick.lock. The static counters are
 * rewritten by every callback, so they are shared by all instances and depend on the order of
 * calls.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.app.Activity;
import android.graphics.Color;
import android.os.Process;
import android.view.ViewConfiguration;

import androidx.media3.extractor.text.webvtt.VttUtilKt;

import java.io.UnsupportedEncodingException;
import java.util.Collections;
import java.util.List;

final class Environment2$5 implements ResumeListener {
    /**
     * counterA and counterB are rolling values kept in 0..127, each recomputed from the other plus
     * a constant; their parity picks a branch in each callback.
     */
    private static int counterA = 0;
    private static int counterB = 1;
    private static boolean useBytes = true;
    private static boolean useChars = true;
    /**
     * Subtracted from every looked-up table character in decode.
     */
    private static int keyOffset = 232;
    private static char[] table = {};

    public Environment2$5(Environment2 environment, List items) {
        this.environment = environment;
        this.items = items;
    }

    final Environment2 environment;
    private List items;

    /**
     * Builds each output character from the input read back to front: the input code, shifted by
     * offset, indexes table, and keyOffset is subtracted from the result. useBytes and useChars
     * pick the input source, and both start true, so the byte path is taken.
     */
    private static String decode(String encChars, int[] encInts, int offset, String encBytes) {
        byte[] bytes;
        try {
            bytes = encBytes != null ? encBytes.getBytes("") : null;
        } catch (UnsupportedEncodingException e) {
            throw rethrow(e);
        }
        char[] chars2 = encChars != null ? encChars.toCharArray() : null;

        // The lock is needed because RankingItemClick.index and length are static scratch fields
        // that any concurrent decode would overwrite.
        synchronized (RankingItemClick.lock) {
            char[] chars3 = table;
            int key = keyOffset;

            char[] out;
            if (useBytes) {
                out = new char[RankingItemClick.length = bytes.length];
                RankingItemClick.index = 0;

                while (RankingItemClick.index < bytes.length) {
                    out[RankingItemClick.index] = (char) (chars3[bytes[bytes.length - 1 - RankingItemClick.index] + offset] - key);
                    ++RankingItemClick.index;
                }

                return new String(out);
            } else if (useChars) {
                out = new char[RankingItemClick.length = chars2.length];
                RankingItemClick.index = 0;

                while (RankingItemClick.index < chars2.length) {
                    out[RankingItemClick.index] = (char) (chars3[chars2[chars2.length - 1 - RankingItemClick.index] - offset] - key);
                    ++RankingItemClick.index;
                }

                return new String(out);
            } else {
                out = new char[RankingItemClick.length = encInts.length];

                for (RankingItemClick.index = 0; RankingItemClick.index < encInts.length; ++RankingItemClick.index) {
                    out[RankingItemClick.index] = (char)(chars3[encInts[encInts.length - 1 - RankingItemClick.index] - offset] - key);
                }

                return new String(out);
            }
        }
    }

    // Throws the given exception unchanged, even if it is checked.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    @Override
    public final void onResume(Activity activity) {
        // a becomes the decode offset. With counterA at 0, counterB becomes 11, which is odd, so
        // the else branch runs; a positive elapsed CPU time then adds 1, giving 127.
        int a = 126;
        counterB = (counterA + 11) % 128;
        int b = counterB % 2;
        if (b == 0) {
            long cpuTime = Process.getElapsedCpuTime();
            a = 60 >> (cpuTime < 1L ? -1 : (cpuTime == 1L ? 0 : 1));
        } else {
            long cpuTime = Process.getElapsedCpuTime();
            a += cpuTime < 0L ? -1 : (cpuTime == 0L ? 0 : 1);
        }

        // intern makes equal decoded names share one String instance.
        this.sendForActivity(decode(null, null, a, "").intern(), activity, this.items);
    }

    @Override
    public final void onPause(Activity activity) {
        // This mirrors onResume, but derives a from the global action key timeout. For example,
        // with counterB at 11, counterA becomes 106, which is even, so a is 126 plus the sign of
        // the timeout.
        counterA = (counterB + 95) % 128;
        int b = counterA % 2;
        int a = 126;
        long globalKeyTimeout;
        if (b != 0) {
            globalKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            a = 7 >>> (globalKeyTimeout < 0L ? -1 : (globalKeyTimeout == 0L ? 0 : 1));
        } else {
            globalKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout();
            a += globalKeyTimeout < 0L ? -1 : (globalKeyTimeout == 0L ? 0 : 1);
        }

        sendForActivity(decode(null, null, a, "").intern(), activity, this.items);
        counterA = (counterB + 123) % 128;
        if (counterA % 2 != 0) {
            throw null;
        }
    }

    /**
     * Dispatches only when Environment2.isAllowed approves the activity for the items. The label
     * is the decoded prefix followed by item, dispatched once right away with true and once more
     * from a task run off the main thread.
     */
    private void sendForActivity(String item, Activity activity, List<String> items) {
        counterA = (counterB + 69) % 128;
        if (counterA % 2 != 0) {
            Environment2.isAllowed(activity, items);
            throw null;
        } else if (Environment2.isAllowed(activity, items)) {
            // Color.red(0) is 0, so the prefix is decoded with offset 127.
            int a = Color.red(0);
            String label = VttUtilKt.appendInterned(
                new StringBuilder(),
                decode(null, null, a + 127, ""),
                item
            );

            Environment2.dispatch(environment, label, true, false, Collections.singletonList((Object) activity));
            MainThreadDispatcher.runOffMainThread(new Environment2$5$1(this, label, activity));
        }

        // Advances counterB from the new counterA whether or not a dispatch happened.
        counterB = (counterA + 117) % 128;
    }
}
