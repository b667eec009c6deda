/*
 * A deferred creation step at stage 1. When run, it fetches the helper's current lifecycle
 * delegate and calls its onCreate with the saved state captured at construction.
 */
package lifecycle;

import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class CreateStep implements LifecycleStep {
  public final DeferredLifecycleHelper helper;
  public final Bundle savedState;

  public CreateStep(DeferredLifecycleHelper helper, Bundle savedState) {
    this.helper = helper;
    this.savedState = savedState;
  }

  @Override
  public final void run() {
    LifecycleDelegate delegate = this.helper.getDelegate();
    Bundle state = this.savedState;
    delegate.onCreate(state);
  }

  @Override
  public final int getStage() {
    return 1;
  }
}
