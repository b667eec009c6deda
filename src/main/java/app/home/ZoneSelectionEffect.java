/*
 * Coroutine body that looks up the zone at the pager's current page in the zone list state and, if
 * one is found, passes it to onZoneSelected. It reads both values once per run and finishes
 * without suspending.
 */
package app.home;

import androidx.compose.foundation.pager.PagerState;
import androidx.compose.runtime.MutableState;

import com.mellato.comics.common.model.home.MZone;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

import util.ListUtils;

public final class ZoneSelectionEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final PagerState $pagerState;
    public final Function1 $onZoneSelected;
    /**
     * Holds a list of MZone; the pager's page index is used directly as the position in it.
     */
    public final MutableState $zoneState;

    public ZoneSelectionEffect(PagerState pagerStateImpl, Function1 function1, MutableState mutableState, Continuation continuation) {
        super(2, continuation);
        this.$pagerState = pagerStateImpl;
        this.$onZoneSelected = function1;
        this.$zoneState = mutableState;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        // Each launch gets a fresh instance with the same pager, callback and state, bound to the
        // new continuation.
        MutableState mutableState = this.$zoneState;
        return new ZoneSelectionEffect(this.$pagerState, this.$onZoneSelected, mutableState, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((ZoneSelectionEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // Report the zone shown on the current pager page.
        List list = (List) this.$zoneState.getValue();
        // ListUtils.itemAt takes the page first and the list second. The callback runs only for a
        // non-null MZone, so a page with no zone reports nothing and onZoneSelected never receives
        // null.
        MZone mZone = (MZone) ListUtils.itemAt(this.$pagerState.getCurrentPage(), list);
        if (mZone != null) {
            this.$onZoneSelected.invoke(mZone);
        }
        return Unit.INSTANCE;
    }
}
