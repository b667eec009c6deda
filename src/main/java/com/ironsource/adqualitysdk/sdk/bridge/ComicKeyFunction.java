/*
 * Routes SafeTask work between the Android main thread and one lazily created background
 * HandlerThread, and decodes at run time the thread name and log messages it needs. The run and
 * post methods get their Handler from getMainHandler or getWorkerHandler. The posting methods
 * catch only Error and report it through AdQualityLogger. Most methods also advance the shared
 * static counters stateIndex and stateCounter, whose parity picks which of two branches runs.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.graphics.Color;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.ViewConfiguration;
import android.widget.ExpandableListView;

public class ComicKeyFunction {
    /**
     * Handler bound to the main Looper, built once in the static initializer after initKeys has
     * run.
     */
    private static final Handler mainHandler;
    private static char keyC;
    /**
     * Background Handler. It stays null until getWorkerHandler first builds it, and that method
     * reads and writes it under the class lock.
     */
    private static Handler workerHandler;
    /**
     * stateIndex and stateCounter are rewritten modulo 128 by most methods, each writing one from
     * the other plus a constant. Their values only choose branches and carry no data.
     */
    private static int stateIndex = 1;
    private static char keyA;
    private static int stateCounter;
    private static char keyB;
    private static char keyD;

    static {
        // initKeys runs first in the static block so keyA to keyD are set before anything can call
        // decryptString, which reads them.
        initKeys();
        mainHandler = new Handler(Looper.getMainLooper());
        // With stateCounter at its default 0, i is 37, so stateIndex becomes 37 and the odd value
        // skips the following block.
        int i = stateCounter + 37;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            Object[] objArr = null;
            int length = objArr.length;
        }
    }

    /**
     * Keeps task off the main thread. Called from the main thread, it posts task to the worker
     * Handler. Called from any other thread, it runs task right away on the caller.
     */
    public static void runOffMainThread(SafeTask task) {
        stateIndex = (stateCounter + 111) % 128;
        if (isMainThread()) {
            int i = stateIndex + 71;
            stateCounter = i % 128;
            try {
                if (i % 2 == 0) {
                    getWorkerHandler().post(task);
                } else {
                    getWorkerHandler().post(task);
                    Object[] objArr = null;
                    int length = objArr.length;
                }
            } catch (Error e) {
                // Logs two decoded strings and returns without running task, so that work is
                // dropped.
                AdQualityLogger.logErrorIfEnabled(decryptString("",
                        TextUtils.indexOf("", '0', 0, 0) + 13).intern(),
                        decryptString("",
                        36 - Color.green(0)).intern(), false);
                return;
            }
            stateIndex = (stateCounter + 73) % 128;
            return;
        }
        // The caller is already off the main thread, so the task runs synchronously before this
        // method returns.
        task.run();
    }

    /**
     * Queues task on the main Looper even when called from the main thread, so it runs only after
     * the current message finishes.
     */
    public static void postToMainThread(SafeTask task) {
        stateIndex = (stateCounter + 9) % 128;
        try {
            getMainHandler().post(task);
        } catch (Error e) {
            AdQualityLogger.logErrorIfEnabled(decryptString("",
                    (android.os.Process.myTid() >> 22) + 12).intern(),
                    decryptString("",
                    android.os.Process.getGidForName("") + 30).intern(), false);
            return;
        }
        stateIndex = (stateCounter + 67) % 128;
    }

    /**
     * Sets the four 16-bit keys that decryptString mixes into every round. Calling it again resets
     * them to the same values.
     */
    public static void initKeys() {
        keyA = '\u9db4';
        keyB = '\u0366';
        keyC = '\ud5d9';
        keyD = '\uafcd';
    }

    /**
     * Queues task on the background thread whatever the caller's thread is, unlike
     * runOffMainThread, which may run it inline.
     */
    public static void postToWorkerThread(SafeTask task) {
        int i = stateIndex + 101;
        stateCounter = i % 128;
        try {
            if (i % 2 == 0) {
                getWorkerHandler().post(task);
            } else {
                getWorkerHandler().post(task);
                int i2 = 82 / 0;
            }
        } catch (Error e) {
            AdQualityLogger.logErrorIfEnabled(decryptString("",
                    12 - (ViewConfiguration.getScrollBarSize() >> 8)).intern(),
                    decryptString("",
                    36 - (ViewConfiguration.getTouchSlop() >> 8)).intern(), false);
        }
    }

    /**
     * Returns the main-thread Handler from the static initializer and advances stateCounter from
     * stateIndex.
     */
    public static Handler getMainHandler() {
        int i = stateIndex + 7;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            return mainHandler;
        }
        Object[] objArr = null;
        int length = objArr.length;
        return mainHandler;
    }

    /**
     * Counterpart of runOffMainThread. On the main thread the task runs synchronously; from any
     * other thread it goes through postToMainThread.
     */
    public static void runOnMainThread(SafeTask task) {
        stateCounter = (stateIndex + 39) % 128;
        if (!isMainThread()) {
            postToMainThread(task);
            return;
        }
        int i = stateCounter + 45;
        stateIndex = i % 128;
        if (i % 2 == 0) {
            task.run();
            int i1 = 29 / 0;
        } else {
            task.run();
        }
        stateCounter = (stateIndex + 95) % 128;
    }

    /**
     * Schedules task on the main Looper after millis milliseconds on the uptime clock that Handler
     * uses.
     */
    public static void postDelayedToMainThread(SafeTask task, long millis) {
        int i = stateIndex + 47;
        stateCounter = i % 128;
        try {
            if (i % 2 == 0) {
                getMainHandler().postDelayed(task, millis);
            } else {
                getMainHandler().postDelayed(task, millis);
                int i3 = 65 / 0;
            }
        } catch (Error e) {
            long uptimeMillis = SystemClock.uptimeMillis();
            AdQualityLogger.logErrorIfEnabled(decryptString("",
                    13 - (uptimeMillis < 0L ? -1 : uptimeMillis == 0L ? 0 : 1)).intern(),
                    decryptString("",
                    (KeyEvent.getMaxKeyCode() >> 16) + 37).intern(), false);
            return;
        }
        int i2 = stateIndex + 113;
        stateCounter = i2 % 128;
        if (i2 % 2 != 0) {
            Object[] objArr2 = null;
            int length2 = objArr2.length;
        }
    }

    // Decodes an encoded string in two-char blocks, 16 rounds per block.
    private static String decryptString(String str, int i) {
        // Each step reads input[index] and input[index + 1], so the input length must be even. The
        // length i must not exceed it, or the final String constructor throws
        // IndexOutOfBoundsException.
        char[] strChars = new char[2];
        int initialSum = 58224;
        char[] input = str != null ? str.toCharArray() : null;
        // The loop position lives in the shared StringDecoderState, so the lock stops concurrent
        // decodes from moving each other's index.
        synchronized (StringDecoderState.lock) {
            char[] result = new char[input.length];
            StringDecoderState.index = 0;
            while (StringDecoderState.index < input.length) {
                strChars[0] = input[StringDecoderState.index];
                strChars[1] = input[StringDecoderState.index + 1];
                // Every block restarts from the same sum, so each block decodes independently of
                // the others.
                int sum = initialSum;
                // Each round first updates the second char from the first using keyA and keyC,
                // then updates the first from the new second using keyD and keyB. The (char) casts
                // keep only the low 16 bits.
                for (int round = 0; round < 16; round++) {
                    strChars[1] = (char) (strChars[1] - ((((strChars[0] << 4) + keyA) ^ (strChars[0] + sum)) ^ ((strChars[0] >>> 5) + keyC)));
                    strChars[0] = (char) (strChars[0] - ((((strChars[1] << 4) + keyD) ^ (strChars[1] + sum)) ^ ((strChars[1] >>> 5) + keyB)));
                    // sum is an int: 58224, then 17721, then -22782 after the second round. Only
                    // its low 16 bits affect the char results.
                    sum -= 40503;
                }
                result[StringDecoderState.index] = strChars[0];
                result[StringDecoderState.index + 1] = strChars[1];
                StringDecoderState.index += 2;
            }
            // Only the first i decoded chars become the String, so i can drop trailing decoded
            // chars.
            return new String(result, 0, i);
        }
    }

    /**
     * When the counter sum is even, compares the caller's Looper with the main Looper and writes a
     * different stateCounter for each outcome.
     */
    private static boolean isMainThread() {
        int i = stateIndex + 81;
        stateCounter = i % 128;
        if (i % 2 == 0) {
            if (Looper.myLooper() == Looper.getMainLooper()) {
                stateCounter = (stateIndex + 73) % 128;
                return true;
            }
            stateCounter = (stateIndex + 77) % 128;
            return false;
        }
        Looper.myLooper();
        Looper.getMainLooper();
        Object[] objArr = null;
        int length = objArr.length;
        return true;
    }

    /**
     * Same as postDelayedToMainThread but on the background Handler. An Error while posting is
     * logged and swallowed.
     */
    public static void postDelayedToWorker(SafeTask task, long millis) {
        int i = stateIndex + 73;
        stateCounter = i % 128;
        try {
            if (i % 2 == 0) {
                getWorkerHandler().postDelayed(task, millis);
                return;
            }
            getWorkerHandler().postDelayed(task, millis);
            Object[] objArr = null;
            int length = objArr.length;
        } catch (Error e) {
            String s = decryptString("",
                    (ViewConfiguration.getFadingEdgeLength() >> 16) + 12).intern();
            float complexToFloat = TypedValue.complexToFloat(0);
            AdQualityLogger.logErrorIfEnabled(s,
                    decryptString("",
                    36 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), false);
        }
    }

    /**
     * Creates the background thread at most once. The class lock makes concurrent first calls
     * share one Handler instead of each starting a thread.
     */
    public static Handler getWorkerHandler() {
        Handler handler = null;
        boolean done = false;
        synchronized (ComicKeyFunction.class) {
            if (workerHandler == null) {
                try {
                    HandlerThread threadMonitor = new HandlerThread(decryptString("",
                            10 - (ViewConfiguration.getWindowTouchSlop() >> 8)).intern());
                    int tries = 0;
                    // Makes up to three attempts to start the thread and wrap its Looper. Each
                    // Error is logged with the flag true and counted.
                    while (true) {
                        if (tries >= 3) {
                            break;
                        }
                        try {
                            threadMonitor.start();
                            // getLooper waits until the started thread has prepared its Looper.
                            workerHandler = new Handler(threadMonitor.getLooper());
                            done = true;
                            break;
                        } catch (Error e) {
                            String s = decryptString("",
                                    12 - (ViewConfiguration.getMaximumDrawingCacheSize() >> 24)).intern();
                            long elapsedCpuTime = android.os.Process.getElapsedCpuTime();
                            AdQualityLogger.logErrorIfEnabled(s,
                                    decryptString("",
                                    49 - (elapsedCpuTime < 0L ? -1 : elapsedCpuTime == 0L ? 0 : 1)).intern(), true);
                            tries++;
                        }
                    }
                    // After three failed attempts a Handler is still built from getLooper, and any
                    // Error from that goes to the outer catch.
                    if (!done) {
                        workerHandler = new Handler(threadMonitor.getLooper());
                    }
                } catch (Error e2) {
                    String s = decryptString("",
                            ExpandableListView.getPackedPositionType(0L) + 12).intern();
                    float complexToFloat = TypedValue.complexToFloat(0);
                    AdQualityLogger.logErrorIfEnabled(s,
                            decryptString("",
                            35 - (complexToFloat > 0.0F ? 1 : complexToFloat == 0.0F ? 0 : -1)).intern(), true);
                }
            }
            // Read inside the lock, so the caller sees a Handler that another thread has just
            // published.
            handler = workerHandler;
        }
        return handler;
    }
}
