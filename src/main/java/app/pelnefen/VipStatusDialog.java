/*
 * LoadingHost for the VIP status dialog, driven by the showDialog snapshot state. createState
 * launches LifecycleCollector with the lifecycle owner and this host as a LaunchedEffect keyed on
 * Unit. It then returns a dialog state whose content is LambdaHolder.contentLambda. isLoading
 * reports showDialog, which VipStatusCollector and VipStatusFlowCollector set to true; dispose
 * does nothing.
 */
package app.pelnefen;

import app.dialog.DialogsKt;
import app.dialog.LoadingHost;
import app.dialog.LoadingState;
import app.pelnefen.ShareUtils;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class VipStatusDialog implements LoadingHost {
    /**
     * Starts false, and nothing in this class resets it, so once true the dialog stays due.
     */
    public final ParcelableSnapshotMutableState showDialog = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final void dispose() {
    }

    @Override
    public final LoadingState createState(int n, Composer composer) {
        composer.startReplaceableGroup(1349096798);
        LifecycleOwner lifecycleOwner = (LifecycleOwner)composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        Unit unit = Unit.INSTANCE;
        composer.startReplaceableGroup(-616452757);
        boolean ownerChanged = composer.changedInstance(lifecycleOwner);
        // The effect is rebuilt when this dialog or the lifecycle owner changes
        boolean changed = (((n & 0xE) ^ 6) > 4 && composer.changed(this) || (n & 6) == 4) | ownerChanged;
        Object object2 = composer.rememberedValue();
        if (changed || object2 == Composer.Companion.getEmpty()) {
            // The lambda ignores its scope argument and passes only the continuation on to
            // LifecycleCollector.
            Object lifecycleCollector = (Function2<Object, Object, Object>) (scope, cont) -> LifecycleCollectorKt.LifecycleCollector(lifecycleOwner, this, (kotlin.coroutines.Continuation) cont);
            composer.updateRememberedValue(lifecycleCollector);
            object2 = lifecycleCollector;
        }
        Function2 effect = (Function2)object2;
        composer.endReplaceableGroup();
        // Keyed on Unit, so the effect starts once while the group stays in composition; a lambda
        // rebuilt after an owner change is not relaunched by LaunchedEffect.
        EffectsKt.LaunchedEffect(unit, effect, composer, 0);
        // The first DialogProperties flag is false here, unlike the other dialogs, and null is
        // passed in place of a dismiss callback.
        LoadingState loadingState = DialogsKt.rememberDialogState(new DialogProperties(false, true, androidx.compose.ui.window.SecureFlagPolicy.Inherit, false, true), null, (kotlin.jvm.functions.Function4) LambdaHolder.contentLambda, composer, 390, 2);
        composer.endReplaceableGroup();
        return loadingState;
    }

    @Override
    public final void render(int loading, Composer composer) {
        ShareUtils.ObserveStateEffect(this, composer, loading);
    }

    @Override
    public final boolean isLoading() {
        return (Boolean)this.showDialog.getValue();
    }
}
