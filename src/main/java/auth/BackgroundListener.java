/*
 * Forwards changes in the app's background state to a connection controller. Going to the
 * background interrupts the controller and coming back resumes it, and both calls pass the same
 * reason string.
 */
package auth;

import connection.ConnectionController;

import core.BackgroundStateListener;

public final class BackgroundListener implements BackgroundStateListener {
  public final ConnectionController lifecycle;

  public BackgroundListener(ConnectionController lifecycle) {
    this.lifecycle = lifecycle;
  }

  @Override
  public final void onBackgroundStateChanged(boolean inBackground) {
    ConnectionController controller = this.lifecycle;
    if (inBackground) {
      String reason = "app_in_background";
      controller.interrupt(reason);
    } else {
      String reason = "app_in_background";
      controller.resume(reason);
    }
  }
}
