/*
 * Tracks which views are visible and reports changes to registered listeners. A scan task,
 * registered with the FrameDispatcher while at least one listener exists, compares a fresh
 * ViewCollector result with the views seen last time. New views go through dispatchAdded and views
 * that vanished go through dispatchRemoved. A new listener is also sent every currently known view
 * on the main thread. Listener changes and notifications share the instance lock.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

import android.view.View;

import androidx.annotation.MainThread;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ViewTracker {
    private static ViewTracker instance;
    /**
     * Registered listeners; changed and iterated only under this instance's lock.
     */
    private List<ViewVisibilityListener> listeners;
    /**
     * Scratch list used during a scan to find views that dropped out; empty between scans.
     */
    private List<View> previousViews;
    private List<View> visibleViews;
    /**
     * Per-frame scan task, added to and removed from the FrameDispatcher on the main thread.
     */
    private CallbackKey scanTask;

    private ViewTracker() {
        this.visibleViews = new ArrayList<>();
        this.listeners = new ArrayList<>();
        this.previousViews = new ArrayList<>();
        final ViewTracker self = this;
        this.scanTask = new CallbackKey() {
            @Override
            public void run() {
                List<View> views = ViewCollector.collectVisibleViews();
                // Start from the views seen last time; each still-present view is struck off
                // below, leaving only the ones that disappeared. For example, with visible {A,B}
                // and collected {B,C}, B is struck off and C is added and reported, leaving {A}.
                getPreviousViews(self).clear();
                getPreviousViews(self).addAll(getVisibleViews(self));
                int i;
                for(i = 0; i < views.size(); ++i) {
                    View view = views.get(i);
                    getPreviousViews(self).remove(view);
                    if (!getVisibleViews(self).contains(view)) {
                        getVisibleViews(self).add(view);
                        dispatchAdded(self, view);
                    }
                }

                // Whatever is left, A in the example, is dropped from the visible list and
                // reported as removed.
                for(i = 0; i < getPreviousViews(self).size(); ++i) {
                    View view = (View) getPreviousViews(self).get(i);
                    getVisibleViews(self).remove(view);
                    dispatchRemoved(self, view);
                }

                getPreviousViews(self).clear();
            }
        };
    }

    /**
     * Returns the live list; callers change tracker state through it.
     */
    public static List getVisibleViews(ViewTracker instance) {
        return instance.visibleViews;
    }
    public static void dispatchRemoved(ViewTracker tracker, View view) {
        tracker.notifyRemoved(view);
    }
    public static List getPreviousViews(ViewTracker instance) {
        return instance.previousViews;
    }

    public final void addListener(final ViewVisibilityListener listener) {
        synchronized (this) {
            this.listeners.add(listener);
        }

        FrameDispatcher frameDispatcher = FrameDispatcher.getInstance();
        CallbackKey task = this.scanTask;
        // Registers the scan task on the main thread.
        MainThreadDispatcher.post(new FrameDispatcherAdd(frameDispatcher, task));
        final ViewTracker self = this;
        // Replays the views already visible to this new listener only, so it does not wait for the
        // next change.
        MainThreadDispatcher.runOnMainThread(new SafeTask() {
            @Override
            public void execute() {
                Iterator iterator = self.visibleViews.iterator();
                while(iterator.hasNext()) {
                    View view = (View) iterator.next();
                    listener.onViewDetached(view);
                }

            }
        });
    }

    public final void removeListener(ViewVisibilityListener listener) {
        synchronized (this) {
            this.listeners.remove(listener);
            // With no listeners left, the scan task is unregistered so scanning stops.
            if (this.listeners.size() == 0) {
                FrameDispatcher frameDispatcher = FrameDispatcher.getInstance();
                CallbackKey task = this.scanTask;
                MainThreadDispatcher.post(new FrameDispatcherRemove(frameDispatcher, task));
            }

        }
    }

    /**
     * Synchronized on the class, so concurrent first calls create only one instance.
     */
    public static synchronized ViewTracker getInstance() {
        if (instance == null) {
            instance = new ViewTracker();
        }

        return instance;
    }

    @MainThread
    private synchronized void notifyAdded(View view) {
        // Synchronized with addListener and removeListener, so the listener list cannot change
        // mid-iteration.
        Iterator iterator = listeners.iterator();
        while(iterator.hasNext()) {
            ViewVisibilityListener listener = (ViewVisibilityListener) iterator.next();
            listener.onViewDetached(view);
        }

    }
    public static void dispatchAdded(ViewTracker tracker, View view) {
        tracker.notifyAdded(view);
    }

    @MainThread
    private synchronized void notifyRemoved(View view) {
        // Sends a view that left the visible set to each listener under the same lock.
        Iterator iterator = this.listeners.iterator();
        while(iterator.hasNext()) {
            ViewVisibilityListener listener = (ViewVisibilityListener) iterator.next();
            listener.onViewAttached(view);
        }

    }
}
