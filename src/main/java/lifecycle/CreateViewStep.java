/*
 * A deferred view-creation step at stage 2. When run, it clears the container and fills it with
 * the view that the helper's current delegate builds from the stored inflater, parent and saved
 * state.
 */
package lifecycle;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;
import com.google.android.gms.dynamic.LifecycleDelegate;

public final class CreateViewStep implements LifecycleStep {
  public final DeferredLifecycleHelper helper;
  public final FrameLayout container;
  public final LayoutInflater inflater;
  public final ViewGroup parent;
  public final Bundle savedState;

  public CreateViewStep(DeferredLifecycleHelper helper,
      FrameLayout container,
      LayoutInflater inflater,
      ViewGroup parent,
      Bundle savedState) {
    this.helper = helper;
    this.container = container;
    this.inflater = inflater;
    this.parent = parent;
    this.savedState = savedState;
  }

  @Override
  public final void run() {
    FrameLayout container = this.container;
    // Clearing first leaves only the new view in the container; without it, each run would add
    // another view beside the old ones.
    container.removeAllViews();
    LifecycleDelegate delegate = this.helper.getDelegate();
    LayoutInflater inflater = this.inflater;
    ViewGroup parent = this.parent;
    Bundle state = this.savedState;
    container.addView(delegate.onCreateView(inflater, parent, state));
  }

  @Override
  public final int getStage() {
    return 2;
  }
}
