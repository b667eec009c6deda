/*
 * Resolves a lifecycle owner and two view models, taking defaults from composition locals and Koin
 * when the caller omits them. It then ties an observer effect to the lifecycle and renders the
 * home section from the collected state. The $changed and $default masks decide whether the body
 * can be skipped and which arguments still need defaults. Each cached value is remembered in a
 * slot keyed on the inputs it captures. At the end a restart lambda is registered so Compose can
 * run the function again with the resolved arguments.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerImpl;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.ScopeUpdateScope;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.State;
import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;

import app.comics.SubsPurchaseStates;
import app.comics.InAppViewModel;
import app.comics.UserViewModel;
import app.compose.lambda.NavGraphLambda;
import app.eventlog.ActivityContentAction;
import app.eventlog.BookClickHandler;
import app.premium.HomeSectionContent;
import app.ui.LazyListBuilder;

import kotlin.jvm.internal.Reflection;
import com.google.common.reflect.v_2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.collections.CollectionsKt;

import kotlin.reflect.KClass;

/**
 * Composable that observes the in-app and user view models for a lifecycle owner and shows the home section.
 */
public abstract class LifecycleBinder {

  /**
   * $changed packs three bits per parameter starting at bit 1: owner in bits 1–3, in-app model in
   * 4–6, user model in 7–9 and flag in 10–12. Bit 0 is a force bit. Value 8 in $default means flag
   * was omitted.
   */
  public static final void bindLifecycle(LifecycleOwner owner, InAppViewModel inAppViewModel, UserViewModel userViewModel, boolean flag, Composer composer, int $changed, int $default) {
    Composer impl = composer.startRestartGroup(439098945);
    int dirty;
    // When the caller left the owner or a view-model slot unknown, that slot is marked unchanged
    // by setting its low bit. As a result only the flag is ever really compared.
    if (($changed & 6) == 0) {
      dirty = $changed | 2;
    } else {
      dirty = $changed;
    }
    if (($changed & 0x30) == 0) {
      dirty |= 0x10;
    }
    if (($changed & 0x180) == 0) {
      dirty |= 0x80;
    }
    int flagDefaulted = $default & 8;
    // An omitted flag is treated as static, with both bits set. Otherwise impl.changed chooses
    // between 2048 (different) and 1024 (same).
    if (flagDefaulted != 0) {
      dirty |= 0xc00;
    } else if (($changed & 0xc00) == 0) {
      dirty |= impl.changed(flag) ? 2048 : 1024;
    }
    LifecycleOwner lifecycleOwner;
    InAppViewModel boundInApp;
    UserViewModel boundUser;
    // 0x493 selects the force bit and each slot's low bit. 1170 (0x492) means all four parameters
    // read as unchanged with no force. With a skipping composer the old output is kept, and the
    // passed values go to the restart lambda.
    if ((dirty & 0x493) == 1170 && impl.getSkipping()) {
      impl.skipToGroupEnd();
      lifecycleOwner = owner;
      boundInApp = inAppViewModel;
      boundUser = userViewModel;
    } else {
      impl.startDefaults();
      Object empty = Composer.Companion.getEmpty();
      int resolved;
      // Bit 0 is set when the call comes from the restart lambda. If the recorded defaults are
      // still valid, the arguments are already resolved and the default block is skipped.
      if (($changed & 1) != 0 && !impl.getDefaultsInvalid()) {
        impl.skipToGroupEnd();
        boundInApp = inAppViewModel;
        boundUser = userViewModel;
        // Clearing bits 1–9 (0x3fe) drops the slot states of the three defaultable parameters.
        // Only the flag slot is left, inside 0x1c00, to key the handlers below.
        resolved = dirty & ~0x3fe;
        lifecycleOwner = owner;
      } else {
        // Defaults: the current lifecycle owner and view models resolved from the injection scope
        lifecycleOwner = (LifecycleOwner) impl.consume(AndroidCompositionLocals_androidKt.getLocalLifecycleOwner());
        // The in-app model is looked up in the current Koin scope with no qualifier and an empty
        // parameters holder. It is remembered until the scope changes, so each recomposition gets
        // the same instance.
        impl.startReplaceableGroup(414512006);
        org.koin.core.scope.Scope inAppScope = org.koin.compose.KoinApplicationKt.currentKoinScope(impl, 0);
        State inAppParameters = SnapshotStateKt.rememberUpdatedState(null, impl, 0);
        impl.startReplaceableGroup(855641119);
        boolean inAppScopeChanged = impl.changed(null) | impl.changed(inAppScope);
        Object inAppValue = impl.rememberedValue();
        if (inAppScopeChanged || inAppValue == empty) {
          KClass inAppType = Reflection.getOrCreateKotlinClass(InAppViewModel.class);
          Function0 parameters = (Function0) inAppParameters.getValue();
          org.koin.core.parameter.ParametersHolder holder;
          if (parameters == null || (holder = (org.koin.core.parameter.ParametersHolder) parameters.invoke()) == null) {
            holder = org.koin.core.parameter.ParametersHolderKt.emptyParametersHolder();
          }
          inAppValue = inAppScope.getWithParameters(inAppType, null, holder);
          impl.updateRememberedValue(inAppValue);
        }
        impl.endReplaceableGroup();
        impl.endReplaceableGroup();
        boundInApp = (InAppViewModel) inAppValue;
        // The user view model is resolved the same way, in its own pair of groups.
        impl.startReplaceableGroup(414512006);
        org.koin.core.scope.Scope userScope = org.koin.compose.KoinApplicationKt.currentKoinScope(impl, 0);
        State userParameters = SnapshotStateKt.rememberUpdatedState(null, impl, 0);
        impl.startReplaceableGroup(855641119);
        boolean userScopeChanged = impl.changed(null) | impl.changed(userScope);
        Object userValue = impl.rememberedValue();
        if (userScopeChanged || userValue == empty) {
          KClass userType = Reflection.getOrCreateKotlinClass(UserViewModel.class);
          Function0 parameters = (Function0) userParameters.getValue();
          org.koin.core.parameter.ParametersHolder holder;
          if (parameters == null || (holder = (org.koin.core.parameter.ParametersHolder) parameters.invoke()) == null) {
            holder = org.koin.core.parameter.ParametersHolderKt.emptyParametersHolder();
          }
          userValue = userScope.getWithParameters(userType, null, holder);
          impl.updateRememberedValue(userValue);
        }
        impl.endReplaceableGroup();
        impl.endReplaceableGroup();
        boundUser = (UserViewModel) userValue;
        resolved = dirty & ~0x3fe;
        // An omitted flag defaults to false.
        if (flagDefaulted != 0) {
          flag = false;
        }
      }
      impl.endDefaults();
      Lifecycle lifecycle = lifecycleOwner.getLifecycle();
      Unit unit = Unit.INSTANCE;
      // The observer effect is rebuilt when the lifecycle or either view-model instance changes.
      // The DisposableEffect itself is keyed on Unit.
      impl.startReplaceableGroup(1062942976);
      boolean observersChanged = impl.changedInstance(lifecycle) | impl.changedInstance(boundInApp) | impl.changedInstance(boundUser);
      Object observerValue = impl.rememberedValue();
      if (observersChanged || observerValue == empty) {
        observerValue = new LazyListBuilder(5, lifecycle, boundInApp, boundUser);
        impl.updateRememberedValue(observerValue);
      }
      Function1 observerEffect = (Function1) observerValue;
      impl.endReplaceableGroup();
      EffectsKt.DisposableEffect(unit, observerEffect, impl, 0);
      // Both flows are collected as Compose state, so each emission recomposes this function.
      MutableState userState = (MutableState) SnapshotStateKt.collectAsState(boundUser.getStateFlow(), null, impl, 0, 1);
      MutableState billingState = (MutableState) SnapshotStateKt.collectAsState(boundInApp.getFlowManager().getState(), null, impl, 0, 1);
      // The derived list is created once, without keys. It recomputes only when the billing state
      // it reads changes.
      impl.startReplaceableGroup(1062955120);
      Object derivedValue = impl.rememberedValue();
      if (derivedValue == empty) {
        derivedValue = SnapshotStateKt.derivedStateOf(new ComposeStateReader(0, billingState));
        impl.updateRememberedValue(derivedValue);
      }
      State derivedState = (State) derivedValue;
      impl.endReplaceableGroup();
      boolean enabled = !flag;
      List items = (List) derivedState.getValue();
      // A null premium-free list becomes an empty list.
      List freeComics = ((SubsPurchaseStates) billingState.getValue()).getPremiumFreeComics();
      List comics = freeComics == null ? CollectionsKt.emptyList() : freeComics;
      // Five readers are built over userState, each with its own selector index. Each is
      // remembered until userState changes.
      impl.startReplaceableGroup(1063002476);
      boolean userStateChanged = impl.changed(userState);
      Object readerValue1 = impl.rememberedValue();
      if (userStateChanged || readerValue1 == empty) {
        readerValue1 = new ComposeStateReader(1, userState);
        impl.updateRememberedValue(readerValue1);
      }
      Function0 reader1 = (Function0) readerValue1;
      impl.endReplaceableGroup(); impl.startReplaceableGroup(1063004034); boolean reader2Changed = impl.changed(userState);
      Object readerValue2 = impl.rememberedValue();
      if (reader2Changed || readerValue2 == empty) {
        readerValue2 = new ComposeStateReader(2, userState);
        impl.updateRememberedValue(readerValue2);
      }
      Function0 reader2 = (Function0) readerValue2;
      impl.endReplaceableGroup(); impl.startReplaceableGroup(1063005371); boolean reader3Changed = impl.changed(userState);
      Object readerValue3 = impl.rememberedValue();
      if (reader3Changed || readerValue3 == empty) {
        readerValue3 = new ComposeStateReader(3, userState);
        impl.updateRememberedValue(readerValue3);
      }
      Function0 reader3 = (Function0) readerValue3;
      impl.endReplaceableGroup(); impl.startReplaceableGroup(1063007536); boolean reader4Changed = impl.changed(userState);
      Object readerValue4 = impl.rememberedValue();
      if (reader4Changed || readerValue4 == empty) {
        readerValue4 = new ComposeStateReader(4, userState);
        impl.updateRememberedValue(readerValue4);
      }
      Function0 reader4 = (Function0) readerValue4;
      impl.endReplaceableGroup(); impl.startReplaceableGroup(1063009482); boolean reader5Changed = impl.changed(userState);
      Object readerValue5 = impl.rememberedValue();
      if (reader5Changed || readerValue5 == empty) {
        readerValue5 = new ComposeStateReader(5, userState);
        impl.updateRememberedValue(readerValue5);
      }
      Function0 reader5 = (Function0) readerValue5;
      impl.endReplaceableGroup();
      // These two lambdas are created again on every run and are not remembered.
      NavGraphLambda lambda15 = new NavGraphLambda(15);
      NavGraphLambda lambda16 = new NavGraphLambda(16);
      impl.startReplaceableGroup(1063050711);
      boolean inAppChanged = impl.changedInstance(boundInApp);
      // flagBits is the flag's slot. It equals 2048 only when the flag was marked different, and
      // then every handler that captures flag is rebuilt.
      int flagBits = resolved & 0x1c00;
      boolean always = true;
      boolean actionChanged = flagBits == 2048 | inAppChanged;
      Object actionValue = impl.rememberedValue();
      if (actionChanged || actionValue == empty) {
        actionValue = new SubscribeClickHandler(boundInApp, flag);
        impl.updateRememberedValue(actionValue);
      }
      Function1 inAppAction = (Function1) actionValue;
      impl.endReplaceableGroup();
      impl.startReplaceableGroup(1063013592);
      int flagChanged = flagBits == 2048 ? 1 : 0;
      Object contentValue = impl.rememberedValue();
      if (flagChanged != 0 || contentValue == empty) {
        contentValue = new BookClickHandler(flag, 1);
        impl.updateRememberedValue(contentValue);
      }
      Function1 contentAction = (Function1) contentValue;
      // This handler also captures billingState, so it is rebuilt when that state object changes
      // as well as when the flag differs.
      impl.endReplaceableGroup(); impl.startReplaceableGroup(1063024426); boolean clickChanged = impl.changed(billingState)
              | (flagBits != 2048 ? false : always);
      Object clickValue = impl.rememberedValue();
      if (clickChanged || clickValue == empty) {
        clickValue = new ActivityContentAction(flag, billingState);
        impl.updateRememberedValue(clickValue);
      }
      Function0 clickHandler = (Function0) clickValue;
      impl.endReplaceableGroup();
      HomeSectionContent.HomeSection(items, enabled, reader1, reader2, reader3, reader4, reader5, lambda15, lambda16, comics,
              inAppAction, contentAction, clickHandler, impl, 113246208, 0, 0);
    }
    // endRestartGroup returns null when nothing can trigger a restart. Otherwise the lambda calls
    // back with the resolved arguments and the original masks, setting the force bit.
    ScopeUpdateScope endRestartGroup = impl.endRestartGroup();
    if (endRestartGroup != null) {
      endRestartGroup.updateScope(new ContentLambda(lifecycleOwner, boundInApp, boundUser, flag, $changed, $default));
    }
  }
}
