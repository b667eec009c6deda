/*
 * Value source that completes at once with no value: subscribers get a no-op disposable and then
 * onComplete, and call() reports the empty result as null.
 */
package reactive;

import callable.ScalarSupplier;
import disposal.NoopDisposable;
import rx.ValueObserver;
import rx.ValueSource;

public final class EmptyMaybe extends ValueSource implements ScalarSupplier {
    public static final EmptyMaybe INSTANCE = new EmptyMaybe();

    @Override
    public Object call() {
        return null;
    }

    @Override
    public void subscribeActual(ValueObserver observer) {
        observer.onSubscribe(NoopDisposable.INSTANCE);
        observer.onComplete();
    }
}
