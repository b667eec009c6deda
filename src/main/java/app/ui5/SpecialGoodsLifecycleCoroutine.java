package app.ui5;

import com.britevo.comics.activity.SpecialGoodsDialogActivity;

import app.comics.PurchaseViewModel2;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Coroutine body that passes the activity's PurchaseViewModel2 to its lifecycle. It completes in a
 * single pass without suspending.
 */
public final class SpecialGoodsLifecycleCoroutine extends tf.i implements Function2<Object, Object, Object> {
    public final SpecialGoodsDialogActivity activity;

    public SpecialGoodsLifecycleCoroutine(SpecialGoodsDialogActivity activity, rf.a_2 completion) {
        super(2, completion);
        this.activity = activity;
    }

    public final rf.a_2 create(Object scope, rf.a_2 completion) {
        return new SpecialGoodsLifecycleCoroutine(this.activity, completion);
    }

    public final Object invoke(Object scope, Object completion) {
        return ((SpecialGoodsLifecycleCoroutine) create((ti.f0_2) scope, (rf.a_2) completion)).invokeSuspend(Unit.INSTANCE);
    }

    public final Object invokeSuspend(Object result) {
        sf.a_2 suspended = sf.a_2.COROUTINE_SUSPENDED;
        nf.n_2.b(result);
        SpecialGoodsDialogActivity specialGoodsDialogActivity = this.activity;
        // getValue() on the viewModel holder supplies the instance; calling a() again on a later
        // run repeats the registration.
        specialGoodsDialogActivity.getLifecycle().a((PurchaseViewModel2) ((nf.g) specialGoodsDialogActivity.viewModel).getValue());
        return Unit.INSTANCE;
    }
}
