/*
 * A deferred lifecycle action that reports a numeric stage and can be run.
 */
package lifecycle;

public interface LifecycleStep {
  int getStage();

  void run();
}
