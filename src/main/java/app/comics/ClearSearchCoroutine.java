/*
 * Coroutine body that resets the comic detail search: the query becomes an empty string and the
 * selected comic becomes null. StateAccessor variant 7 launches it, and afterwards that class's
 * variant 9 returns null.
 */
package app.comics;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class ClearSearchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComicDetailViewModel3 viewModel;

    public ClearSearchCoroutine(ComicDetailViewModel3 comicDetailViewModel3, Continuation continuation) {
        super(2, continuation);
        this.viewModel = comicDetailViewModel3;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        // Builds a fresh instance bound to the same view model for each start, and the incoming
        // value is unused.
        return new ClearSearchCoroutine(this.viewModel, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((ClearSearchCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Both writes run with no suspension between them, the query first and then the selection.
        this.viewModel.query.setValue("");
        this.viewModel.selectedComic.setValue(null);
        return Unit.INSTANCE;
    }
}
