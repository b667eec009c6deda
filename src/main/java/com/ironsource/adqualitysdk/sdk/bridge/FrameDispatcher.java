/*
 * A process-wide singleton that keeps callbacks keyed by CallbackKey and, while its scheduled flag
 * is set, posts every stored callback to the main thread once per Choreographer frame. add, remove
 * and register do not change state themselves; each queues a SafeTask through
 * MainThreadDispatcher.runOffMainThread, and those tasks reach the map, flag, handler and frame
 * callback through the static accessors here. scheduleFlush sets the flag and starts
 * FrameDispatcherFlush, which re-arms itself each frame until FrameDispatcherReset clears the
 * flag. register attaches a lifecycle adapter that clears the flag after an app-resume event and
 * restarts the loop after an app-pause event.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import java.util.HashMap;

public final class FrameDispatcher {
    private Choreographer.FrameCallback frameCallback;
    /**
     * Created lazily on the first getInstance call and kept for the life of the process.
     */
    private static FrameDispatcher instance;

    /**
     * Adding a key equal to one already stored replaces its task, so a key runs at most once per
     * flush pass.
     */
    private HashMap<CallbackKey, SafeTask> callbacks = new HashMap<>();

    private Handler handler;

    /**
     * Set by scheduleFlush and cleared only by resetScheduled; while it is true each flush pass
     * re-arms itself for the next frame.
     */
    private boolean scheduled;

    /**
     * Set once by FrameDispatcherRegister; a non-null value means registration has already run.
     */
    private ActivityLifecycleAdapter lifecycleAdapter;

    private FrameDispatcher() {
        // Handler on the main looper, so callbacks posted through it run on the main thread
        // whichever thread the flush pass ran on.
        this.handler = new Handler(Looper.getMainLooper());
    }

    public static synchronized FrameDispatcher getInstance() {
        FrameDispatcher frameDispatcher;
        // The static synchronized method already holds the class lock, and this block reenters the
        // same monitor.
        synchronized (FrameDispatcher.class) {
            if (instance == null) {
                instance = new FrameDispatcher();
            }
            frameDispatcher = instance;
        }
        return frameDispatcher;
    }

    public static HashMap<CallbackKey, SafeTask> copyCallbacks(FrameDispatcher dispatcher) {
        // Gives the flush a snapshot to iterate while add and remove tasks keep changing the live
        // map.
        return new HashMap<>(dispatcher.callbacks);
    }

    public static HashMap<CallbackKey, SafeTask> getCallbacks(FrameDispatcher dispatcher) {
        // Returns the live map; only FrameDispatcherAdd and FrameDispatcherRemove change it.
        return dispatcher.callbacks;
    }

    public static boolean resetScheduled(FrameDispatcher dispatcher) {
        dispatcher.scheduled = false;
        return false;
    }

    public static boolean isScheduled(FrameDispatcher dispatcher) {
        return dispatcher.scheduled;
    }

    public static Choreographer.FrameCallback getFrameCallback(FrameDispatcher dispatcher) {
        return dispatcher.frameCallback;
    }

    public static Choreographer.FrameCallback setFrameCallback(FrameDispatcher dispatcher, Choreographer.FrameCallback callback) {
        dispatcher.frameCallback = callback;
        return callback;
    }

    public static Handler getHandler(FrameDispatcher dispatcher) {
        return dispatcher.handler;
    }

    public static ActivityLifecycleAdapter getLifecycleAdapter(FrameDispatcher dispatcher) {
        return dispatcher.lifecycleAdapter;
    }

    public static ActivityLifecycleAdapter setLifecycleAdapter(FrameDispatcher dispatcher, ActivityLifecycleAdapter adapter) {
        dispatcher.lifecycleAdapter = adapter;
        return adapter;
    }

    public final void add(CallbackKey callbackKey) {
        // The entry is stored by a queued FrameDispatcherAdd task, which then calls scheduleFlush
        // to start the loop if it is idle.
        MainThreadDispatcher.runOffMainThread(new FrameDispatcherAdd(this, callbackKey));
    }

    public final void remove(CallbackKey callbackKey) {
        // Removing the last key does not clear the flag, so the loop keeps re-arming each frame
        // with an empty map until a reset.
        MainThreadDispatcher.runOffMainThread(new FrameDispatcherRemove(this, callbackKey));
    }

    public final synchronized void register() {
        // Calling this more than once has no further effect, because FrameDispatcherRegister
        // returns early once the adapter is set.
        MainThreadDispatcher.runOffMainThread(new FrameDispatcherRegister(this));
    }

    // Starts the per-frame flush loop unless it already runs or there is nothing to dispatch.
    public static void scheduleFlush(FrameDispatcher dispatcher) {
        // With an empty map nothing starts, so each later add has to try again, which
        // FrameDispatcherAdd does after storing its entry.
        if (!dispatcher.scheduled && !new HashMap<>(dispatcher.callbacks).isEmpty()) {
            dispatcher.scheduled = true;
            MainThreadDispatcher.runOffMainThread(new FrameDispatcherFlush(dispatcher));
        }
    }
}
