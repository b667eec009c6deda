/*
 * A deferred inflate step at stage 0, the lowest stage among the steps here. When run, it hands
 * the stored activity, attribute bundle and saved state to the helper's current delegate through
 * onInflate. The delegate is fetched at run time, not when the step is built.
 */
package lifecycle;

import android.app.Activity;
import android.os.Bundle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class InflateStep implements LifecycleStep {
  public final DeferredLifecycleHelper helper;
  public final Activity activity;
  public final Bundle attrs;
  public final Bundle savedState;

  public InflateStep(DeferredLifecycleHelper helper, Activity activity, Bundle attrs, Bundle savedState) {
    this.helper = helper;
    this.activity = activity;
    this.attrs = attrs;
    this.savedState = savedState;
  }

  @Override
  public final void run() {
    LifecycleDelegate delegate = this.helper.getDelegate();
    Activity activity = this.activity;
    Bundle attrs = this.attrs;
    Bundle state = this.savedState;
    delegate.onInflate(activity, attrs, state);
  }

  @Override
  public final int getStage() {
    return 0;
  }
}
