/*
 * Relays token changes onto a scheduled executor. Each change is packed, together with the stored
 * token listener and the value 10, into an x object that the executor then runs instead of the
 * notifying thread.
 */
package auth;

import authprovider.TokenChangeListener;

import com.ironsource.sdk.controller.x;

import java.util.concurrent.ScheduledThreadPoolExecutor;

import tokens.TokenListener;

import tokenstate.TokenChange;

public final class ExecutorListener implements TokenChangeListener {
  public final ScheduledThreadPoolExecutor executor;
  public final TokenListener task;

  public ExecutorListener(ScheduledThreadPoolExecutor executor, TokenListener task) {
    this.executor = executor;
    this.task = task;
  }

  @Override
  public final void onTokenChanged(TokenChange change) {
    x command = new x(10, this.task, change);
    this.executor.execute(command);
  }
}
