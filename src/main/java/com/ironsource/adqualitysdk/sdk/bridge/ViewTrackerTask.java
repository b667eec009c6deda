/*
 * A SafeTask that, when executed, calls track() on the tracker held by the TrackerHolder given at
 * construction.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class ViewTrackerTask extends SafeTask {
    private TrackerHolder outer;

    public ViewTrackerTask(TrackerHolder trackerHolder) {
        this.outer = trackerHolder;
    }

    @Override
    public final void execute() {
        this.outer.tracker.track();
    }
}
