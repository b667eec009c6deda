/*
 * Small observer shared by several reactive operators, its role set by variant. Variant 0 bridges
 * one source to a downstream ValueObserver and delivers at most one terminal event; variant 1 is
 * an inner observer of a MergeSubscriber that merges values from many sources under downstream
 * demand; variant 2 and higher report to a MergeCompletionObserver or an
 * ArrayMergeCompletionObserver. In every role the inherited reference holds this observer's own
 * subscription, and the merging variants remove themselves from the parent's disposable set before
 * reporting.
 */
package reactive;

import java.util.concurrent.atomic.AtomicInteger;
import java.util.concurrent.atomic.AtomicReference;

import buffer.ItemQueue;
import completion.ArrayMergeCompletionObserver;
import completion.MergeCompletionObserver;
import counter.CounterItemFactory;
import disposable.DisposableSet;
import disposable.Subscription2;
import disposal.DisposableRef;
import errors.ErrorHolder;
import errors.TerminalMarker;
import flatmap.MergeSubscriber;
import plugins.KoinScopeAccess;
import rx.CompletionObserver;
import rx.ValueObserver;

public final class SwitchingSubscriber extends AtomicReference<Object> implements Subscription2, ValueObserver, CompletionObserver {
    // Variant 0 forwards to a downstream observer; the others report to the owning parent.
    public final int variant;
    public final Object parent;

    public SwitchingSubscriber(AtomicInteger atomicInteger, int i) {
        super();
        this.variant = i;
        this.parent = atomicInteger;
    }

    /**
     * Used by SwitchingMaybe for a Task-backed source; the downstream itself is the parent.
     */
    public SwitchingSubscriber(ValueObserver downstream) {
        super();
        this.variant = 0;
        this.parent = downstream;
    }

    @Override // disposable.Subscription2
    public final void dispose() {
        // Every variant disposes its held subscription the same way; the parent is not touched.
        switch (this.variant) {
            case 0:
                DisposableRef.dispose(this);
                return;
            case 1:
                DisposableRef.dispose(this);
                return;
            case 2:
                DisposableRef.dispose(this);
                return;
            default:
                DisposableRef.dispose(this);
                return;
        }
    }

    @Override
    public void onSubscribe(Subscription2 d) {
        switch (this.variant) {
            case 1:
                DisposableRef.setOnce(this, d);
                return;
            case 2:
                DisposableRef.setOnce(this, d);
                return;
            default:
                DisposableRef.setOnce(this, d);
                return;
        }
    }

    @Override
    public final void onComplete() {
        switch (this.variant) {
            case 0:
                Object subscription = get();
                DisposableRef disposable = DisposableRef.DISPOSED;
                if (subscription != disposable) {
                    // getAndSet to DISPOSED lets only one caller win: a second terminal event, or
                    // a dispose that ran first, finds DISPOSED and is dropped. The previous
                    // subscription is disposed in finally, after the downstream is told.
                    Subscription2 subscription2 = (Subscription2) getAndSet(disposable);
                    if (subscription2 != disposable) {
                        try {
                            ((ValueObserver) this.parent).onComplete();
                            return;
                        } finally {
                            if (subscription2 != null) {
                                subscription2.dispose();
                            }
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            case 1:
                MergeSubscriber parent = (MergeSubscriber) this.parent;
                parent.disposables.delete(this);
                AtomicInteger atomicInteger = parent.active;
                int i = parent.maxConcurrency;
                // Fast path: when no drain is running, the parent's own counter moves from 0 to 1
                // and this thread works directly; otherwise the slow path below leaves the work to
                // parent.drain().
                if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
                    boolean z = atomicInteger.decrementAndGet() == 0;
                    ItemQueue queue = (ItemQueue) parent.queue.get();
                    // Only when this was the last active source and no queued values remain does
                    // the merge end, with the collected error if there is one, else with
                    // completion.
                    if (z) {
                        if (queue == null || queue.isEmpty()) {
                            ErrorHolder atomicThrowable = parent.errors;
                            atomicThrowable.getClass();
                            Throwable throwable = TerminalMarker.terminate(atomicThrowable);
                            if (throwable != null) {
                                parent.downstream.onError(throwable);
                                return;
                            } else {
                                parent.downstream.onComplete();
                                return;
                            }
                        }
                    }
                    // With a bounded maxConcurrency each finished source asks upstream for one
                    // replacement item; Integer.MAX_VALUE skips the request. Example: with
                    // maxConcurrency 4, a completed source frees one of the 4 slots and request(1)
                    // asks for an item to fill it.
                    if (i != Integer.MAX_VALUE) {
                        parent.upstream.request(1L);
                    }
                    // Releases the drain claim; a nonzero result means other work was signalled
                    // meanwhile, and drainLoop handles it on this thread.
                    if (parent.decrementAndGet() == 0) {
                        return;
                    }
                    parent.drainLoop();
                    return;
                }
                atomicInteger.decrementAndGet();
                if (i != Integer.MAX_VALUE) {
                    parent.upstream.request(1L);
                }
                parent.drain();
                return;
            case 2:
                MergeCompletionObserver parent2 = (MergeCompletionObserver) this.parent;
                parent2.disposables.delete(this);
                parent2.onComplete();
                return;
            default:
                ArrayMergeCompletionObserver parent3 = (ArrayMergeCompletionObserver) this.parent;
                parent3.disposables.delete(this);
                parent3.onComplete();
                return;
        }
    }

    @Override
    public final void onError(Throwable e) {
        Throwable nullPointerException;
        switch (this.variant) {
            case 0:
                // A null error is replaced by a NullPointerException so the downstream never
                // receives null.
                if (e == null) {
                    nullPointerException = new NullPointerException("onError called with null. Null values are generally not allowed in 2.x operators and sources.");
                } else {
                    nullPointerException = e;
                }
                Object subscription = get();
                DisposableRef disposable = DisposableRef.DISPOSED;
                if (subscription != disposable) {
                    Subscription2 subscription2 = (Subscription2) getAndSet(disposable);
                    if (subscription2 != disposable) {
                        try {
                            ((ValueObserver) this.parent).onError(nullPointerException);
                            return;
                        } finally {
                            if (subscription2 != null) {
                                subscription2.dispose();
                            }
                        }
                    }
                }
                // An error that arrives after termination or disposal is not lost: it goes to the
                // global error reporter.
                KoinScopeAccess.reportError(e);
                return;
            case 1:
                MergeSubscriber parent = (MergeSubscriber) this.parent;
                DisposableSet disposables = parent.disposables;
                disposables.delete(this);
                ErrorHolder atomicThrowable = parent.errors;
                atomicThrowable.getClass();
                // When addError accepts the error, the merge stops eagerly: upstream is cancelled,
                // every other inner source is disposed, and drain delivers the error; otherwise
                // the error is reported globally.
                if (TerminalMarker.addError(atomicThrowable, e)) {
                    parent.upstream.cancel();
                    disposables.dispose();
                    parent.active.decrementAndGet();
                    parent.drain();
                    return;
                }
                KoinScopeAccess.reportError(e);
                return;
            case 2:
                MergeCompletionObserver parent2 = (MergeCompletionObserver) this.parent;
                // Removes itself before forwarding so the parent's set only holds sources still
                // running.
                parent2.disposables.delete(this);
                parent2.onError(e);
                return;
            default:
                ArrayMergeCompletionObserver parent3 = (ArrayMergeCompletionObserver) this.parent;
                parent3.disposables.delete(this);
                parent3.onError(e);
                return;
        }
    }

    @Override
    public void onSuccess(Object t) {
        // onSuccess treats parent as a MergeSubscriber whatever the variant, serving the variant-1
        // role.
        MergeSubscriber parent = (MergeSubscriber) this.parent;
        parent.disposables.delete(this);
        if (parent.get() == 0 && parent.compareAndSet(0, 1)) {
            boolean z = parent.active.decrementAndGet() == 0;
            // With no outstanding downstream demand the value waits in the queue; the lock is
            // needed because several inner sources may offer at once.
            if (parent.requested.get() == 0) {
                ItemQueue queue = parent.getOrCreateQueue();
                synchronized (queue) {
                    queue.offer(t);
                }
            } else {
                // With demand the value goes straight to onNext, and the same last-source check as
                // in onComplete may end the merge right after it.
                parent.downstream.onNext(t);
                ItemQueue queue2 = (ItemQueue) parent.queue.get();
                if (z && (queue2 == null || queue2.isEmpty())) {
                    ErrorHolder atomicThrowable = parent.errors;
                    atomicThrowable.getClass();
                    Throwable throwable = TerminalMarker.terminate(atomicThrowable);
                    if (throwable != null) {
                        parent.downstream.onError(throwable);
                        return;
                    } else {
                        parent.downstream.onComplete();
                        return;
                    }
                }
                // The emitted value is accounted against parent.requested, and a bounded merge
                // asks upstream for one replacement item.
                CounterItemFactory.updateRequested(parent.requested, 1L);
                if (parent.maxConcurrency != Integer.MAX_VALUE) {
                    parent.upstream.request(1L);
                }
            }
            if (parent.decrementAndGet() == 0) {
                return;
            }
            parent.drainLoop();
            return;
        }
        // Slow path: another thread is draining, so the value is queued and getAndIncrement tells
        // that thread to loop again; if the counter was 0, this thread drains instead.
        ItemQueue queue3 = parent.getOrCreateQueue();
        synchronized (queue3) {
            queue3.offer(t);
        }
        parent.active.decrementAndGet();
        if (parent.getAndIncrement() != 0) {
            return;
        }
        parent.drainLoop();
    }

    @Override
    public String toString() {
        switch (this.variant) {
            case 0:
                // Variant 0 wraps the AtomicReference text, which shows the held subscription, in
                // the class's simple name and braces.
                return androidx.media3.extractor.text.webvtt.a_2.j(SwitchingSubscriber.class.getSimpleName(), "{", super.toString(), "}");
            default:
                return super.toString();
        }
    }
}
