/*
 * Carries the arguments of one of two composable calls so Compose can run it again on
 * recomposition. The constructor used fixes local, and invoke dispatches on it to bindLifecycle or
 * InviteRow with the stored values.
 */
package app.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.AnnotatedString;
import androidx.lifecycle.LifecycleOwner;

import app.comics.InAppViewModel;
import app.comics.UserViewModel;

import app.ui.promo.PromoComposablesKtKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Restarts the lifecycle binder or the invite row on recomposition
public final class ContentLambda implements Function2 {

  /**
   * 0 comes from the lifecycle-binder constructor and 1 from the invite-row constructor. Any value
   * other than 0 takes the invite-row branch.
   */
  public final int local;

  public final Object target;

  public final boolean flag;

  /**
   * For branch 0 these hold the two view models. For branch 1 they hold the text and the click
   * callback.
   */
  public final Object second, third;

  /**
   * arg is the caller's original $changed mask and defaults is its $default mask, both passed back
   * as they were received.
   */
  public final int arg, defaults;

  @Override
  public final Object invoke(Object composerArg, Object changedArg) {
    switch (this.local) {
      case 0: {
        Composer $composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int $changed = this.arg;
        // Setting bit 0 marks the call as a forced restart. That lets bindLifecycle reuse the
        // stored, already resolved arguments instead of computing its defaults again.
        int $default = RecomposeScopeImplKt.updateChangedFlags($changed | 1);

        LifecycleBinder.bindLifecycle((LifecycleOwner) target, (InAppViewModel) second, (UserViewModel) third, flag, $composer, $default, defaults);

        return Unit.INSTANCE;
      }
      default: {
        Composer $composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        int $changed = this.arg;
        int $default = RecomposeScopeImplKt.updateChangedFlags($changed | 1);
        Function0 function0 = (Function0) third;

        PromoComposablesKtKt.InviteRow((Modifier) target, flag, (AnnotatedString) second, function0, $composer, $default, defaults);

        return Unit.INSTANCE;
      }
    }
  }

  public ContentLambda(Modifier modifier, boolean flag, AnnotatedString text, Function0 onClick, int changed, int defaults) {
    this.local = 1;
    this.target = modifier;
    this.flag = flag;
    this.second = text;
    this.third = onClick;
    this.arg = changed;
    this.defaults = defaults;
  }

  public ContentLambda(LifecycleOwner owner, InAppViewModel inAppViewModel, UserViewModel userViewModel, boolean flag, int changed, int defaults) {
    this.local = 0;
    this.target = owner;
    this.second = inAppViewModel;
    this.third = userViewModel;
    this.flag = flag;
    this.arg = changed;
    this.defaults = defaults;
  }

}
