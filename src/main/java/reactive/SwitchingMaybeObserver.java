/*
 * Observer with two modes. Variant 0, made by the no-arg constructor, is a terminal consumer: it
 * keeps its upstream subscription in the inherited reference, marks itself disposed before each
 * terminal callback, and sends callback failures to KoinScopeAccess.reportError. Variant 1 maps
 * each success with Mapper into a new ValueSource and subscribes an AppEventBridge to it,
 * forwarding completion and errors straight to the downstream observer; dispose clears both the
 * inherited reference and the upstream field.
 */
package reactive;

import java.util.concurrent.atomic.AtomicReference;

import app.gatekeeper.AppEventBridge;
import cache.TwoArgCache;
import app.util.Preconditions2;
import counter.CounterItemFactory;
import disposable.Subscription2;
import disposal.DisposableRef;
import exceptions.CombinedException;
import factory.ConfigFactory;
import functions.Mapper;
import plugins.KoinScopeAccess;
import routing.RouterConfig;
import rx.ValueObserver;
import rx.ValueSource;

public final class SwitchingMaybeObserver extends AtomicReference<Object> implements ValueObserver, Subscription2 {
    // Variant 0 holds the success, error and completion callbacks; variant 1 holds the downstream observer, the mapper and the upstream subscription.
    public final int variant;
    public final Object downstream;
    /**
     * In variant 1 this field holds the Mapper, not an error consumer.
     */
    public final Object onErrorConsumer;
    /**
     * Variant 0 stores a TwoArgCache here, variant 1 the upstream Subscription2; it starts null in
     * variant 1.
     */
    public Object upstream;

    public SwitchingMaybeObserver() {
        super();
        this.variant = 0;
        // RouterConfig goes to downstream for onSuccess, ConfigFactory to onErrorConsumer for
        // onError, and TwoArgCache to upstream for onComplete.
        RouterConfig routerConfig = Preconditions2.fourthDefault;
        ConfigFactory configFactory = Preconditions2.fifthDefault;
        TwoArgCache twoArgCache = Preconditions2.thirdDefault;
        this.downstream = routerConfig;
        this.onErrorConsumer = configFactory;
        this.upstream = twoArgCache;
    }

    public SwitchingMaybeObserver(ValueObserver downstream, Mapper mapper) {
        super();
        this.variant = 1;
        this.downstream = downstream;
        this.onErrorConsumer = mapper;
    }

    @Override // disposable.Subscription2
    public final void dispose() {
        switch (this.variant) {
            case 0:
                DisposableRef.dispose(this);
                return;
            default:
                DisposableRef.dispose(this);
                ((Subscription2) this.upstream).dispose();
                return;
        }
    }

    @Override // rx.ValueObserver
    public final void onSubscribe(Subscription2 d) {
        switch (this.variant) {
            case 0:
                // setOnce keeps the subscription in the inherited reference, where dispose and the
                // terminal callbacks find it.
                DisposableRef.setOnce(this, d);
                return;
            default:
                // The new subscription is kept and the downstream told only when validate accepts
                // it against the current upstream, which is null before the first call.
                if (DisposableRef.validate((Subscription2) this.upstream, d)) {
                    this.upstream = d;
                    ((ValueObserver) this.downstream).onSubscribe(this);
                }
                return;
        }
    }

    @Override // rx.ValueObserver
    public final void onComplete() {
        switch (this.variant) {
            case 0:
                // Marking DISPOSED before the callback means the reference no longer holds the
                // upstream once the terminal event is handled.
                lazySet(DisposableRef.DISPOSED);
                try {
                    ((TwoArgCache) this.upstream).getClass();
                    return;
                } catch (Throwable th) {
                    CounterItemFactory.throwIfFatal(th);
                    KoinScopeAccess.reportError(th);
                    return;
                }
            default:
                ((ValueObserver) this.downstream).onComplete();
                return;
        }
    }

    @Override // rx.ValueObserver
    public final void onError(Throwable e) {
        switch (this.variant) {
            case 0:
                lazySet(DisposableRef.DISPOSED);
                try {
                    ((ConfigFactory) this.onErrorConsumer).accept(e);
                    return;
                } catch (Throwable th) {
                    CounterItemFactory.throwIfFatal(th);
                    // Both the original error and the consumer's failure are kept by wrapping them
                    // in one CombinedException.
                    KoinScopeAccess.reportError(new CombinedException(e, th));
                    return;
                }
            default:
                ((ValueObserver) this.downstream).onError(e);
                return;
        }
    }

    @Override // rx.ValueObserver
    public final void onSuccess(Object t) {
        switch (this.variant) {
            case 0:
                lazySet(DisposableRef.DISPOSED);
                try {
                    ((RouterConfig) this.downstream).getClass();
                    return;
                } catch (Throwable th) {
                    CounterItemFactory.throwIfFatal(th);
                    KoinScopeAccess.reportError(th);
                    return;
                }
            default:
                ValueSource source;
                try {
                    Object apply = ((Mapper) this.onErrorConsumer).apply(t);
                    // A null mapper result becomes an error with this message, delivered to the
                    // downstream by the catch below.
                    Preconditions2.checkNotNull(apply, "The mapper returned a null MaybeSource");
                    source = (ValueSource) apply;
                } catch (Exception e) {
                    CounterItemFactory.throwIfFatal(e);
                    ((ValueObserver) this.downstream).onError(e);
                    return;
                }
                // If dispose ran while the mapper was working, the mapped source is never
                // subscribed.
                if (!DisposableRef.isDisposed((Subscription2) get())) {
                    source.subscribe(new AppEventBridge(this, 1));
                }
                return;
        }
    }
}
