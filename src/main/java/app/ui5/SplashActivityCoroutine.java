/*
 * Coroutine body for the splash screen that passes the activity to its VIP view model's
 * launchWithActivity, along with a SplashCallback bound to the same activity. create and invoke
 * follow the usual suspend-lambda shape: each invoke builds a new instance on the given completion
 * and runs invokeSuspend, which finishes in one pass without suspending.
 */
package app.ui5;

import com.britevo.comics.activity.SplashActivity;

import app.comics.VipViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SplashActivityCoroutine extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashActivity activity;
    public SplashActivityCoroutine(SplashActivity splashActivity, kotlin.coroutines.Continuation completion) {
        super(2, completion);
        this.activity = splashActivity;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object scope, kotlin.coroutines.Continuation completion) {
        return new SplashActivityCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SplashActivityCoroutine) create((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine resumed with a failure, before the view model is touched.
        kotlin.ResultKt.throwOnFailure(result);
        SplashActivity splashActivity = this.activity;
        ((VipViewModel) ((kotlin.Lazy) splashActivity.vipViewModel).getValue()).launchWithActivity(splashActivity, (kotlin.jvm.functions.Function0) new SplashCallback(splashActivity, 0));
        return Unit.INSTANCE;
    }
}
