/*
 * LoadingHost for the user VIP dialog, using a UserViewModel and an InAppViewModel reached through
 * Lazy delegates plus a persisted lastVisibleTime entry. isLoading reports the dialog as due for
 * users whose state shows no VIP status, subject to that entry. createState remembers the dialog
 * properties and an ActionRunner dismiss callback and takes the body from DialogBodyRenderer.
 * dispose refreshes the balance and starts a RepoSyncTask in the in-app view model's scope.
 */
package app.pelnefen;

import app.comics.InAppViewModel;
import app.comics.RepoSyncTask;
import app.comics.UserViewModel;
import app.compose.ComposerGroups;
import app.dialog.DialogsKt;
import app.dialog.LoadingHost;
import app.dialog.LoadingState;
import app.prefs.AppPrefs;
import app.pelnefen.ShareUtils;
import androidx.compose.runtime.MutableState;
import app.ui.ActionRunner;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.window.DialogProperties;
import androidx.lifecycle.ViewModelKt;

import com.britevo.comics.viewmodel.UserState;

import kotlin.Lazy;
import kotlin.jvm.functions.Function0;

public final class UserVipDialog implements LoadingHost {
    public final Object userViewModelDelegate = com.facebook.appevents.i.r(UserViewModel.class, null, 6);
    public final Object vipViewModelDelegate = com.facebook.appevents.i.r(InAppViewModel.class, null, 6);
    /**
     * The key includes the class name, so it stays apart from HomeVipDialog's entry; a null value
     * is read as -1 in isLoading.
     */
    public final MutableState lastVisibleTime = AppPrefs.Companion.getInstance().getOrCreateEntry(Long.TYPE, UserVipDialog.class.getName() + "-lastVisibleTime");

    @Override
    public final LoadingState createState(int n, Composer composer) {
        Object object = ComposerGroups.startGroups(889941568, 1251868520, composer);
        Object object2 = Composer.Companion.getEmpty();
        // The properties object is built only when the remembered slot is empty, so it is kept
        // across recompositions.
        if (object == object2) {
            object = new DialogProperties(true, true, androidx.compose.ui.window.SecureFlagPolicy.Inherit, false, true);
            composer.updateRememberedValue(object);
        }
        DialogProperties properties = (DialogProperties)object;
        composer.endReplaceableGroup();
        composer.startReplaceableGroup(1251873235);
        boolean changed = composer.changedInstance(this);
        Object object3 = composer.rememberedValue();
        if (changed || object3 == object2) {
            // The ActionRunner is built with this host and 5 and is remade when the host instance
            // changes, so the dismiss action acts on the current host.
            object3 = new ActionRunner(this, 5);
            composer.updateRememberedValue(object3);
        }
        Function0 onDismiss = (Function0)object3;
        composer.endReplaceableGroup();
        // Unlike the other dialogs here, the body comes from DialogBodyRenderer(this), which is
        // called on every pass through createState instead of being remembered in this method.
        LoadingState loadingState = DialogsKt.rememberDialogState(properties, onDismiss, (kotlin.jvm.functions.Function4) DialogBodyRendererKt.DialogBodyRenderer(this), composer, 390, 0);
        composer.endReplaceableGroup();
        return loadingState;
    }

    @Override
    public final void dispose() {
        ((UserViewModel)((Lazy)this.userViewModelDelegate).getValue()).refreshBalance();
        Object object = this.vipViewModelDelegate;
        InAppViewModel inAppViewModel = (InAppViewModel)((Lazy)object).getValue();
        // The sync runs in the view model's own scope rather than the caller's, so dispose returns
        // at once and the task is not cancelled along with this dialog's composition.
        kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(inAppViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, (scope, cont) -> new RepoSyncTask(inAppViewModel).run((kotlinx.coroutines.CoroutineScope) scope, (kotlin.coroutines.Continuation) cont));
    }

    @Override
    public final boolean isLoading() {
        // vipStatus is read from the state flow's current value; a VIP user yields false at once,
        // without reading lastVisibleTime.
        boolean vipStatus = ((UserState)((UserViewModel)((Lazy)this.userViewModelDelegate).getValue()).getStateFlow().getState().getValue()).vipStatus();
        boolean bl = !vipStatus;
        // Non-VIP users see it unless it was already shown on the checked day
        if (!vipStatus) {
            Long value = (Long)this.lastVisibleTime.getValue();
            // Example: vipStatus false with a null lastVisibleTime passes -1 to v_2.l, and the
            // dialog is due when that call returns false.
            bl = !com.google.common.reflect.v_2.l(value != null ? value.longValue() : -1L);
        }
        return bl;
    }

    @Override
    public final void render(int loading, Composer composer) {
        ShareUtils.ObserveStateEffect(this, composer, loading);
    }
}
