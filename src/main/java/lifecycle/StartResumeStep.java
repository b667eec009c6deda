/*
 * One step class covering two lifecycle calls. Selector code 0 reports stage 4 and calls the
 * delegate's onStart; any other code reports stage 5 and calls onResume.
 */
package lifecycle;

import com.google.android.gms.dynamic.DeferredLifecycleHelper;

public final class StartResumeStep implements LifecycleStep {
    /**
     * This is a selector code, not the reported stage; getStage maps it to 4 or 5.
     */
    public final int stage;
  public final DeferredLifecycleHelper helper;

  public StartResumeStep(DeferredLifecycleHelper helper, int stage) {
      this.stage = stage;
      this.helper = helper;
  }

  @Override
  public final int getStage() {
      switch (this.stage) {
          case 0:
              return 4;
          default:
              return 5;
      }
  }

  @Override
  public final void run() {
      switch (this.stage) {
          case 0:
              this.helper.getDelegate().onStart();
              return;
          default:
              this.helper.getDelegate().onResume();
              return;
      }
  }
}
