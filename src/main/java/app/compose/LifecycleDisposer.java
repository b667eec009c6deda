/*
 * Removes a view model from a lifecycle's observers when a disposable effect ends.
 */
package app.compose;

import androidx.compose.runtime.DisposableEffectResult;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModel;

import app.comics.InAppViewModel;
import app.comics.RewardAdViewModel;

public final class LifecycleDisposer implements DisposableEffectResult {

  public final int local;

  public final Lifecycle lifecycle;

  public final ViewModel model;

  @Override
  public final void dispose() {
    // local 0 expects an InAppViewModel and any other value a RewardAdViewModel. A model of
    // another type fails the cast.
    switch (this.local) {
      case 0: {
        lifecycle.removeObserver((InAppViewModel) model);
        break;
      }
      default: {
        lifecycle.removeObserver((RewardAdViewModel) model);
      }
    }
  }

  public LifecycleDisposer(Lifecycle lifecycle, ViewModel model, int local) {
    this.local = local;
    this.lifecycle = lifecycle;
    this.model = model;
  }

}
