/*
 * Passes each event and its error to a delegate callback until disabled is set. Because the flag
 * is volatile, another thread can switch forwarding off, and later events are then dropped.
 */
package filter;

import events.EventCallback;
import events.EventError;
import events.EventListener;

public final class GuardedListener implements EventListener {
  public final androidx.arch.core.executor.a_2 executor;
  public final EventCallback delegate;
  public volatile boolean disabled = false;

  public GuardedListener(androidx.arch.core.executor.a_2 executor, EventCallback delegate) {
    this.executor = executor;
    this.delegate = delegate;
  }

  @Override
  public final void onEvent(Object value, EventError error) {
    if (!this.disabled) {
      this.delegate.onEvent(value, error);
    }
  }
}
