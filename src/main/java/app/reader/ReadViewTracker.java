/*
 * Coroutine body that records a "read_view" event through EventTracker when run. invoke builds a
 * fresh copy through create and runs it with Unit, and the body never suspends.
 */
package app.reader;

import app.logging.EventTracker;
import app.comics.ComicDetailViewModel2;
import app.purchase.AnalyticsPayloadLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ReadViewTracker extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final String viewSource;
    public final ComicDetailViewModel2 viewModel;

    public ReadViewTracker(String viewSource, ComicDetailViewModel2 viewModel, kotlin.coroutines.Continuation arg4) {
        super(2, arg4);
        this.viewSource = viewSource;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation completion) {
        return new ReadViewTracker(this.viewSource, this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object A, Object B) {
        return ((ReadViewTracker)this.create(((kotlinx.coroutines.CoroutineScope)A), ((kotlin.coroutines.Continuation)B))).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object value) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutinesuspended0 = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure result the coroutine was resumed with, before anything is tracked.
        kotlin.ResultKt.throwOnFailure(value);
        EventTracker tracker = EventTracker.INSTANCE;
        // The event data is supplied through two objects, one holding viewSource and one holding
        // the view model. The other optional arguments are passed as null.
        EventTracker.track("read_view", null, new AnalyticsPayloadLambda(this.viewSource, 8), new ReaderStateGetter(this.viewModel, 19), null, null, null, null, null, null, null, null, null, null, null, null, null, 8388582);
        return Unit.INSTANCE;
    }
}
