/*
 * Holds the saved loading state, result and label for a suspended showAdAfterDelay call; on resume
 * it stores the result and calls owner.showAdAfterDelay again, passing null and 0L as its
 * arguments and itself as the continuation.
 */
package app.comics;

import app.dialog.LoadingState;
import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ComicDetailViewModel2.showAdAfterDelay.
public final class ShowAdAfterDelayContinuation extends ContinuationImpl {

  public LoadingState holder;
  public Object result;
  public int label;
  public final ComicDetailViewModel2 owner;

  public ShowAdAfterDelayContinuation(ComicDetailViewModel2 holder, ContinuationImpl objectContinuation2) {
    super(objectContinuation2);
    owner = holder;
  }

  @Override
  public Object invokeSuspend(Object result) {
    this.result = result;
    label |= 0x80000000;
    return owner.showAdAfterDelay(null, 0L, this);
  }
}
