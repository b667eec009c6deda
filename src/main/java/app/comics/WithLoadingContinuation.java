/*
 * Keeps the view model, callback, data and label for a suspended withLoading call; on resume it
 * records the incoming data and calls owner.withLoading again with null and itself as the
 * continuation.
 */
package app.comics;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

// Continuation state for ComicDetailViewModel.withLoading.
public final class WithLoadingContinuation extends ContinuationImpl {

  public ComicDetailViewModel viewModel;
  public kotlin.jvm.functions.Function1 callback;
  public int label;
  public Object data;
  public final ComicDetailViewModel owner;

  public WithLoadingContinuation(ComicDetailViewModel holder, ContinuationImpl objectContinuation2) {
    super(objectContinuation2);
    owner = holder;
  }

  @Override
  public Object invokeSuspend(Object data) {
    this.data = data;
    label |= 0x80000000;
    return owner.withLoading(null, this);
  }
}
