/*
 * Result callback for a request. It clears everything pending on the tracker's handler and
 * schedules EventTracker$6$1 to start tracking, either at once or after the retry delay.
 */
package com.ironsource.adqualitysdk.sdk.bridge;

final class EventTracker$6 implements RequestClient.ResultCallback {
    final EventTracker tracker;
    private boolean force;

    public EventTracker$6(EventTracker eventTracker, boolean force) {
        this.tracker = eventTracker;
        this.force = force;
    }

    @Override
    public final void onResult(int respCode) {
        // Passing null removes every pending callback and message on this handler, not only
        // earlier start tasks.
        EventTracker.getHandler(this.tracker).removeCallbacksAndMessages(null);
        // The delay is 0 when shouldRunImmediately accepts respCode or force is set (force true
        // gives 0 whatever the code); otherwise it is getRetryDelay.
        EventTracker.getHandler(this.tracker).postDelayed(new EventTracker$6$1(this), (EventTracker.shouldRunImmediately(this.tracker, respCode) || this.force) ? 0L : EventTracker.getRetryDelay(this.tracker));
    }
}
