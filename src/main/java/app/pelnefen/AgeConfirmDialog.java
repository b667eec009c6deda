/*
 * LoadingHost for the age confirmation dialog, driven by the showDialog snapshot state.
 * createState launches a RepeatOnLifecycleCollector, built from the current lifecycle owner and
 * this host, as a LaunchedEffect keyed on Unit. It then returns the dialog state that
 * rememberDialogState builds with DialogLambda content. isLoading reports showDialog, which
 * AgeConfirmCollector sets to true; dispose does nothing.
 */
package app.pelnefen;

import app.dialog.DialogsKt;
import app.dialog.LoadingHost;
import app.dialog.LoadingState;
import app.pelnefen.ShareUtils;
import app.ui.DialogLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.ParcelableSnapshotMutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.lifecycle.LifecycleOwner;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AgeConfirmDialog implements LoadingHost {
    /**
     * Starts false and uses structural equality, so writing true while it already holds true does
     * not trigger recomposition.
     */
    public final ParcelableSnapshotMutableState showDialog = (ParcelableSnapshotMutableState) SnapshotStateKt.mutableStateOf(Boolean.FALSE, SnapshotStateKt.structuralEqualityPolicy());

    @Override
    public final void dispose() {
    }

    @Override
    public final LoadingState createState(int n, Composer composer) {
        composer.startReplaceableGroup(-1324412352);
        LifecycleOwner lifecycleOwner = (LifecycleOwner)composer.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        Unit unit = Unit.INSTANCE;
        composer.startReplaceableGroup(-715292675);
        boolean ownerChanged = composer.changedInstance(lifecycleOwner);
        // The effect is rebuilt when this dialog or the lifecycle owner changes
        boolean changed = (((n & 0xE) ^ 6) > 4 && composer.changed(this) || (n & 6) == 4) | ownerChanged;
        // The remembered slot is read on every pass so that the slot order stays the same; it is
        // replaced only on first composition or when the check above reports a change.
        Object object2 = composer.rememberedValue();
        if (changed || object2 == Composer.Companion.getEmpty()) {
            object2 = new RepeatOnLifecycleCollector(lifecycleOwner, this);
            composer.updateRememberedValue(object2);
        }
        Function2 effect = (Function2)object2;
        composer.endReplaceableGroup();
        // Because the key is Unit, the effect starts once while this group stays in composition; a
        // newer effect lambda remembered after an owner change is not relaunched by
        // LaunchedEffect.
        EffectsKt.LaunchedEffect(unit, effect, composer, 0);
        // The content is a remembered composable lambda that wraps DialogLambda with this host and
        // selector 1; null is passed where the other dialogs give a dismiss callback.
        LoadingState loadingState = DialogsKt.rememberDialogState(new DialogProperties(true, true, androidx.compose.ui.window.SecureFlagPolicy.Inherit, false, true), null, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambda(composer, -1474915293, true, new DialogLambda(this, 1)), composer, 390, 2);
        composer.endReplaceableGroup();
        return loadingState;
    }

    @Override
    public final void render(int loading, Composer composer) {
        ShareUtils.ObserveStateEffect(this, composer, loading);
    }

    @Override
    public final boolean isLoading() {
        // The value is unboxed directly, and showDialog is only written with Boolean values here.
        return (Boolean)this.showDialog.getValue();
    }
}
