/*
 * Links one observer to a PublishSubject and serializes delivery while that observer's replayed
 * value is in flight. Until fastPath is set, emitNext runs under this object's lock. Items that
 * arrive while emitting is true go into a chunked w_2 queue, which drainLoop empties after the
 * replay. An item whose index equals the one read at subscribe is dropped as already delivered.
 * test performs each delivery and reports whether a terminal notification was reached.
 */
package app.rx.subject;

import com.google.android.gms.internal.ads.w_2;

import functions.Predicate;

import notifications.CompleteNotification;
import notifications.ErrorNotification;

import reactive.Observer;

import subscriptions.Subscription2;

public final class SubjectSubscriber implements Subscription2, Predicate {
    /**
     * Volatile because emitNext and drainLoop read it outside the lock.
     */
    public volatile boolean cancelled;
    public boolean emitting;
    /**
     * Once true, emitNext skips the lock and delivers directly.
     */
    public boolean fastPath;
    public long index;
    public boolean missed;
    public final Observer actual;
    public w_2 queue;
    public final PublishSubject parent;

    public SubjectSubscriber(Observer actual, PublishSubject parent) {
        this.actual = actual;
        this.parent = parent;
    }

    @Override
    public final void cancel() {
        // A repeated cancel does nothing, so remove runs once per cancel path.
        if (!this.cancelled) {
            this.cancelled = true;
            this.parent.remove(this);
        }
    }

    public final void drainLoop() {
        outer:
        while (!this.cancelled) {
            w_2 q;
            // The queue is taken and cleared under the lock, so emitNext starts a fresh one during
            // delivery. Finding none ends the emitting phase.
            synchronized (this) {
                q = this.queue;
                if (q == null) {
                    this.emitting = false;
                    return;
                }
                this.queue = null;
            }
            // Items are stored in 4-slot chunks: slot 4 links to the next chunk, starting from
            // q.d, and a null item ends the data.
            for (Object[] objArr = (Object[]) q.d; objArr != null; objArr = (Object[]) objArr[4]) {
                for (int i = 0; i < 4; i++) {
                    Object obj = objArr[i];
                    if (obj != null) {
                        if (test(obj)) {
                            // Stop this batch and check the queue again.
                            continue outer;
                        }
                    } else {
                        break;
                    }
                }
            }
        }
    }

    public final void emitNext(long idx, Object m) {
        if (this.cancelled) {
            return;
        }
        if (!this.fastPath) {
            synchronized (this) {
                if (this.cancelled) {
                    return;
                }
                // The same index as the one read during subscribeActual means this item was
                // already delivered as the replayed value.
                if (this.index == idx) {
                    return;
                }
                // While a replay or drain is running, the item is appended to the queue rather
                // than delivered, which keeps the order.
                if (this.emitting) {
                    w_2 q = this.queue;
                    if (q == null) {
                        q = new w_2();
                        this.queue = q;
                    }
                    int index = q.c;
                    // Example: the fifth queued item finds index 4, gets a new chunk linked from
                    // slot 4 of the tail q.f, and lands in slot 0.
                    if (index == 4) {
                        Object[] newArray = new Object[5];
                        ((Object[]) q.f)[4] = newArray;
                        q.f = newArray;
                        index = 0;
                    }
                    ((Object[]) q.f)[index] = m;
                    q.c = index + 1;
                    return;
                }
                // Marks that a live item got through, so a pending replay in subscribeActual is
                // abandoned.
                this.missed = true;
            }
            this.fastPath = true;
        }
        test(m);
    }

    @Override
    public final boolean test(Object value) {
        // Returning true tells drainLoop to stop once the observer has cancelled.
        if (this.cancelled) {
            return true;
        }
        Observer observer = this.actual;
        CompleteNotification completeNotification = CompleteNotification.COMPLETE;
        // Completion is matched by identity with the COMPLETE singleton. Only an ordinary item
        // returns false.
        if (value == completeNotification) {
            observer.onComplete();
            return true;
        }
        if (value instanceof ErrorNotification) {
            observer.onError(((ErrorNotification) value).error);
            return true;
        }
        observer.onNext(value);
        return false;
    }
}
