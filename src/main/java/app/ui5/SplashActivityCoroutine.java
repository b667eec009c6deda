package app.ui5;

import com.britevo.comics.activity.SplashActivity;

import app.comics.VipViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that starts the VIP view model load for the splash screen and then returns at
 * once.
 */
public final class SplashActivityCoroutine extends tf.i implements Function2<Object, Object, Object> {
    public final SplashActivity activity;
    public SplashActivityCoroutine(SplashActivity splashActivity, rf.a_2 completion) {
        super(2, completion);
        this.activity = splashActivity;
    }

    @Override
    public final rf.a_2 create(Object scope, rf.a_2 completion) {
        return new SplashActivityCoroutine(this.activity, completion);
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((SplashActivityCoroutine) create((ti.f0_2) scope, (rf.a_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        sf.a_2 coroutineSingletons = sf.a_2.COROUTINE_SUSPENDED;
        nf.n_2.b(result);
        SplashActivity splashActivity = this.activity;
        ((VipViewModel) ((nf.g) splashActivity.vipViewModel).getValue()).load(splashActivity, new SplashCallback(splashActivity, 0));
        return Unit.INSTANCE;
    }
}
