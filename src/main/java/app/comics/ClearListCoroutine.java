/*
 * Coroutine body that replaces the comic detail view model's source list with an empty list.
 * StateAccessor variant 6 launches it in the view model scope, and that class's default variant
 * then reads the empty list back.
 */
package app.comics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.collections.EmptyList;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ClearListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComicDetailViewModel3 viewModel;

    public ClearListCoroutine(ComicDetailViewModel3 comicDetailViewModel3, Continuation continuation) {
        super(2, continuation);
        this.viewModel = comicDetailViewModel3;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Each start gets a fresh instance bound to the same view model, and the incoming value is
        // ignored.
        return new ClearListCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearListCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Stores the shared EmptyList instance rather than null; the body never suspends and
        // returns Unit.
        this.viewModel.source.setValue(EmptyList.INSTANCE);
        return Unit.INSTANCE;
    }
}
