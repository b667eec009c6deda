/*
 * Coroutine body that receives an author model and publishes it on the author view model as a
 * SuccessState. The value comes in through invoke, create stores it on a fresh instance, and the
 * body reads it once.
 */
package app.comics;

import com.britevo.comics.model.dto.comics.AuthorDataModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class SetAuthorCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Typed as Object because the body casts it. A value that is not an AuthorDataModel throws
     * ClassCastException, while null passes the cast and ends up wrapped in SuccessState.
     */
    public Object author;
    public final AuthorViewModel viewModel;

    public SetAuthorCoroutine(AuthorViewModel authorViewModel, Continuation continuation) {
        super(2, continuation);
        this.viewModel = authorViewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        SetAuthorCoroutine setAuthorCoroutine = new SetAuthorCoroutine(this.viewModel, completion);
        setAuthorCoroutine.author = value;
        return setAuthorCoroutine;
    }

    @Override
    public final Object invoke(Object authorDataModel, Object completion) {
        return ((SetAuthorCoroutine) create(authorDataModel, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        this.viewModel.uiState.setValue(new SuccessState((AuthorDataModel) this.author));
        return Unit.INSTANCE;
    }
}
