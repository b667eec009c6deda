/*
 * Multicasts items to observers and keeps the most recent one, handing it to each new subscriber
 * before later items. Subscribers sit in a copy-on-write array that is swapped by compare-and-set,
 * so emitters iterate a stable snapshot without locking. On termination TERMINATED_SUBSCRIBERS is
 * swapped in, which blocks new entries and lets late subscribers receive the terminal event at
 * once. The write lock updates index and value as a pair, and subscribeActual reads that pair
 * under the read lock. The matching index lets SubjectSubscriber.emitNext skip an item the
 * subscriber already got by replay. Completion and errors travel as notification objects through
 * the same path as items.
 */
package app.rx.subject;

import java.util.concurrent.atomic.AtomicReference;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReadWriteLock;
import java.util.concurrent.locks.ReentrantReadWriteLock;

import koin.KoinScopeAccess;

import notifications.CompleteNotification;
import notifications.ErrorNotification;
import notifications.TerminalMarker;
import notifications.Termination;

import reactive.AbstractSubject;
import reactive.Observer;

import subscriptions.Subscription2;

import app.util.Preconditions2;

public final class PublishSubject extends AbstractSubject implements Observer {
    public static final Object[] EMPTY_ARRAY = new Object[0];
    public static final SubjectSubscriber[] EMPTY_SUBSCRIBERS = new SubjectSubscriber[0];
    /**
     * Empty like EMPTY_SUBSCRIBERS but a distinct instance; code compares by identity to tell
     * "terminated" from "no subscribers".
     */
    public static final SubjectSubscriber[] TERMINATED_SUBSCRIBERS = new SubjectSubscriber[0];
    public final Lock readLock;
    /**
     * Counts stored values. It is bumped under the write lock on each item and on the terminal
     * event.
     */
    public long index;
    /**
     * Stays null until the first onComplete or onError. It then holds TerminalMarker.TERMINATED or
     * the error, and only the first compare-and-set succeeds.
     */
    public final AtomicReference terminal;
    public final AtomicReference<SubjectSubscriber[]> subscribers = new AtomicReference<>(EMPTY_SUBSCRIBERS);
    public final AtomicReference<Object> value = new AtomicReference<>();
    public final Lock writeLock;

    public PublishSubject() {
        ReentrantReadWriteLock lock = new ReentrantReadWriteLock();
        this.readLock = ((ReadWriteLock) lock).readLock();
        this.writeLock = ((ReadWriteLock) lock).writeLock();
        this.terminal = new AtomicReference();
    }

    @Override
    public final void onSubscribe(Subscription2 s) {
        // Upstream is cancelled only when this subject has already terminated; otherwise nothing
        // is kept.
        if (this.terminal.get() != null) {
            s.cancel();
        }
    }

    @Override
    public final void onNext(Object value) {
        Preconditions2.checkNotNull(value, "onNext called with null. Null values are generally not allowed in 2.x operators and sources.");
        // Items that arrive after termination are dropped without error.
        if (this.terminal.get() != null) {
            return;
        }
        // Index and value change together so that a subscriber joining concurrently reads a
        // consistent pair under the read lock.
        this.writeLock.lock();
        this.index++;
        this.value.lazySet(value);
        this.writeLock.unlock();
        // Iterates a snapshot. A subscriber added after this read gets the new value through
        // replay in subscribeActual instead.
        for (SubjectSubscriber subscriber : this.subscribers.get()) {
            subscriber.emitNext(this.index, value);
        }
    }

    @Override
    public final void subscribeActual(Observer observer) {
        SubjectSubscriber ps = new SubjectSubscriber(observer, this);
        // onSubscribe runs before joining so the observer can cancel at once; the cancelled check
        // after the add handles that case.
        observer.onSubscribe(ps);
        while (true) {
            SubjectSubscriber[] a = this.subscribers.get();
            // After termination the terminal is replayed directly: the TERMINATED marker means
            // completion, and anything else is the error.
            if (a == TERMINATED_SUBSCRIBERS) {
                Throwable ex = (Throwable) this.terminal.get();
                if (ex == TerminalMarker.TERMINATED) {
                    observer.onComplete();
                    return;
                } else {
                    observer.onError(ex);
                    return;
                }
            }
            int n = a.length;
            SubjectSubscriber[] b = new SubjectSubscriber[n + 1];
            System.arraycopy(a, 0, b, 0, n);
            b[n] = ps;
            // A failed compare-and-set means the array changed concurrently, so the loop rebuilds
            // from the fresh array.
            if (this.subscribers.compareAndSet(a, b)) {
                // A cancel during onSubscribe ran remove before ps was in the array, so it is
                // removed again here.
                if (ps.cancelled) {
                    remove(ps);
                    return;
                }
                if (!ps.cancelled) {
                    Object o;
                    synchronized (ps) {
                        // missed is already true if an emission reached ps first through the fast
                        // path. The stored value is then stale and is not replayed.
                        if (ps.cancelled || ps.missed) {
                            return;
                        }
                        PublishSubject parent = ps.parent;
                        Lock lock = parent.readLock;
                        lock.lock();
                        ps.index = parent.index;
                        o = parent.value.get();
                        lock.unlock();
                        // While the replayed value is being delivered, emitting makes concurrent
                        // emitNext calls queue their items instead of delivering them.
                        ps.emitting = o != null;
                        ps.missed = true;
                    }
                    // test returns true for a terminal notification, so drainLoop runs only after
                    // an ordinary item. It delivers what queued meanwhile and clears emitting.
                    if (o != null && !ps.test(o)) {
                        ps.drainLoop();
                    }
                    return;
                }
                return;
            }
        }
    }

    /**
     * Removes ps by identity and retries on compare-and-set failure. An empty array, which
     * includes TERMINATED_SUBSCRIBERS, or an absent ps leaves the array unchanged.
     */
    public final void remove(SubjectSubscriber ps) {
        while (true) {
            SubjectSubscriber[] subscribers = this.subscribers.get();
            int n = subscribers.length;

            if (n == 0) {
                return;
            }
            int j = -1;
            int i = 0;
            while (true) {
                if (i < n) {
                    if (subscribers[i] != ps) {
                        i++;
                    } else {
                        j = i;
                        break;
                    }
                } else {
                    break;
                }
            }

            if (j < 0) {
                return;
            }
            SubjectSubscriber[] newSub;
            if (n == 1) {
                newSub = EMPTY_SUBSCRIBERS;
            } else {
                newSub = new SubjectSubscriber[n - 1];
                // Example: n = 3, j = 1 copies element 0, then copies element 2 into slot 1 with
                // count 3 - 1 - 1 = 1.
                System.arraycopy(subscribers, 0, newSub, 0, j);
                System.arraycopy(subscribers, j + 1, newSub, j, (n - j) - 1);
            }
            if (this.subscribers.compareAndSet(subscribers, newSub)) {
                return;
            }
        }
    }

    @Override
    public final void onComplete() {
        Termination ex = TerminalMarker.TERMINATED;
        // Only the first terminal call proceeds; a later onComplete is ignored.
        if (this.terminal.compareAndSet(null, ex)) {
            CompleteNotification c = CompleteNotification.COMPLETE;
            // getAndSet hands back the live subscribers and at the same time shuts out any further
            // additions.
            SubjectSubscriber[] array = this.subscribers.getAndSet(TERMINATED_SUBSCRIBERS);
            if (array != TERMINATED_SUBSCRIBERS) {
                this.writeLock.lock();
                this.index++;
                // The completion marker becomes the stored value, so it is what a later replay
                // reads.
                this.value.lazySet(c);
                this.writeLock.unlock();
            }
            for (SubjectSubscriber subscriber : array) {
                subscriber.emitNext(this.index, c);
            }
        }
    }

    @Override
    public final void onError(Throwable e) {
        Preconditions2.checkNotNull(e, "onError called with null. Null values are generally not allowed in 2.x operators and sources.");
        // A second terminal call skips delivery and passes its error to
        // KoinScopeAccess.reportError instead.
        if (this.terminal.compareAndSet(null, e)) {
            ErrorNotification c = new ErrorNotification(e);
            SubjectSubscriber[] array = this.subscribers.getAndSet(TERMINATED_SUBSCRIBERS);
            if (array != TERMINATED_SUBSCRIBERS) {
                this.writeLock.lock();
                this.index++;
                this.value.lazySet(c);
                this.writeLock.unlock();
            }
            for (SubjectSubscriber subscriber : array) {
                subscriber.emitNext(this.index, c);
            }
            return;
        }
        KoinScopeAccess.reportError(e);
    }
}
