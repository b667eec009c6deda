/*
 * Coroutine body that inserts one string at the front of the comic detail view model's source list
 * and stores the result as a new read-only list. A null list is treated as empty, and duplicates
 * are kept.
 */
package app.comics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import kotlin.collections.CollectionsKt;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.ResultKt;

public final class PrependHistoryCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ComicDetailViewModel3 viewModel;
    public final String item;

    public PrependHistoryCoroutine(ComicDetailViewModel3 comicDetailViewModel3, String str, Continuation continuation) {
        super(2, continuation);
        this.viewModel = comicDetailViewModel3;
        this.item = str;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return new PrependHistoryCoroutine(this.viewModel, this.item, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((PrependHistoryCoroutine) create(scope, (Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        List list = (List) this.viewModel.source.getValue();
        // Copies before editing, so the list already stored is never changed in place.
        List history = list != null ? CollectionsKt.toMutableList((Collection) list) : new ArrayList();
        // For example, source ["a", "b"] with item "c" becomes ["c", "a", "b"], and item "a" gives
        // ["a", "a", "b"].
        history.add(0, this.item);
        this.viewModel.source.setValue(CollectionsKt.toList(history));
        return Unit.INSTANCE;
    }
}
