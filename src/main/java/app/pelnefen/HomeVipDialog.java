/*
 * LoadingHost for the home VIP dialog, backed by a RewardAdViewModel reached through
 * viewModelDelegate and by a persisted lastVisibleTime entry in AppPrefs. isLoading uses the view
 * model's last reward time and that entry to decide whether the dialog is due. createState
 * remembers the dialog properties and an ActionRunner dismiss callback, then builds the dialog
 * state with DialogLambda content. dispose asks the view model to refresh rewards.
 */
package app.pelnefen;

import app.comics.RewardAdViewModel;
import app.compose.ComposerGroups;
import app.dialog.DialogsKt;
import app.dialog.LoadingHost;
import app.dialog.LoadingState;
import app.prefs.AppPrefs;
import app.pelnefen.ShareUtils;
import androidx.compose.runtime.MutableState;
import app.ui.ActionRunner;
import app.ui.DialogLambda;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.window.DialogProperties;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class HomeVipDialog implements LoadingHost {
    /**
     * getViewModel casts this to Lazy, so every access goes through Lazy.getValue.
     */
    public final Object viewModelDelegate = com.facebook.appevents.i.r(RewardAdViewModel.class, null, 6);
    /**
     * The key is this class's name plus "-lastVisibleTime", which keeps it apart from
     * UserVipDialog's entry; the value may be null, and isLoading then uses -1.
     */
    public final MutableState lastVisibleTime = AppPrefs.Companion.getInstance().getOrCreateEntry(Long.TYPE, HomeVipDialog.class.getName() + "-lastVisibleTime");

    public final RewardAdViewModel getViewModel() {
        return (RewardAdViewModel)((Lazy)this.viewModelDelegate).getValue();
    }

    @Override
    public final LoadingState createState(int n, Composer composer) {
        // startGroups returns the remembered slot, and DialogProperties is built only when that
        // slot is empty, so one instance is kept across recompositions.
        Object object = ComposerGroups.startGroups(-943649088, 1589035404, composer);
        Object object2 = Composer.Companion.getEmpty();
        if (object == object2) {
            object = new DialogProperties(true, true, androidx.compose.ui.window.SecureFlagPolicy.Inherit, false, true);
            composer.updateRememberedValue(object);
        }
        DialogProperties properties = (DialogProperties)object;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(1589040119);
        boolean changed = composer.changedInstance(this);
        Object object3 = composer.rememberedValue();
        // The dismiss callback is rebuilt when this host instance changes, so that it always acts
        // on the current host.
        if (changed || object3 == object2) {
            object3 = new ActionRunner(this, 4);
            composer.updateRememberedValue(object3);
        }
        Function0 onDismiss = (Function0)object3;
        composer.endReplaceableGroup();
        LoadingState loadingState = DialogsKt.rememberDialogState(properties, onDismiss, (kotlin.jvm.functions.Function4) ComposableLambdaKt.composableLambda(composer, 161408803, true, new DialogLambda(this, 2)), composer, 390, 0);
        composer.endReplaceableGroup();
        return loadingState;
    }

    @Override
    public final void dispose() {
        // Reaches the view model through the same Lazy as isLoading, so it acts on the instance
        // that isLoading reads.
        this.getViewModel().refreshRewards();
    }

    @Override
    public final boolean isLoading() {
        boolean bl = com.google.common.reflect.v_2.l(this.getViewModel().getLastRewardTime().getLongValue());
        // l is the value passed to v_2.l when lastVisibleTime holds null.
        long l = -1L;
        // Shown only when a reward time is known and neither it nor the last showing falls on the checked day
        boolean bl3 = !bl && this.getViewModel().getLastRewardTime().getLongValue() != -1L;
        // Example: a last reward time of -1 yields false without reading lastVisibleTime;
        // otherwise the result is true only when v_2.l returns false for both the reward time and
        // the stored time.
        if (bl3) {
            Long value = (Long)this.lastVisibleTime.getValue();
            bl3 = !com.google.common.reflect.v_2.l(value != null ? value.longValue() : l);
        }
        return bl3;
    }

    @Override
    public final void render(int loading, Composer composer) {
        ShareUtils.ObserveStateEffect(this, composer, loading);
    }
}
