/*
 * Coroutine body that registers the activity's purchase view model as an observer of the
 * activity's lifecycle, so from then on the view model receives the activity's lifecycle events.
 * invoke creates a fresh instance through create with the given completion and runs it at once.
 * invokeSuspend completes in one pass without suspending and returns Unit.
 */
package app.ui5;

import com.britevo.comics.activity.SpecialGoodsDialogActivity;

import app.comics.PurchaseViewModel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SpecialGoodsLifecycleCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SpecialGoodsDialogActivity activity;

    public SpecialGoodsLifecycleCoroutine(SpecialGoodsDialogActivity activity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = activity;
    }

    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
        return new SpecialGoodsLifecycleCoroutine(this.activity, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        return ((SpecialGoodsLifecycleCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        SpecialGoodsDialogActivity specialGoodsDialogActivity = this.activity;
        // Reading the Lazy creates the view model if it does not exist yet. PurchaseViewModel2 is
        // then handed to addObserver as a LifecycleObserver.
        specialGoodsDialogActivity.getLifecycle().addObserver((PurchaseViewModel2) ((kotlin.Lazy) specialGoodsDialogActivity.viewModel).getValue());
        return Unit.INSTANCE;
    }
}
