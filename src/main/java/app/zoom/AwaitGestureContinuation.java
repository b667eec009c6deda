/*
 * Holds the suspended state of net.engawapg.lib.zoomable.a_2.a across pointer awaits: the scope,
 * latest event, PanState and change and cancel callbacks. On resumption it stores the result,
 * flags the label's sign bit and calls the function again with null arguments, so the function
 * reads everything from this object.
 */
package app.zoom;

import androidx.compose.ui.input.pointer.AwaitPointerEventScope;
import androidx.compose.ui.input.pointer.PointerEvent;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class AwaitGestureContinuation extends kotlin.coroutines.jvm.internal.ContinuationImpl {
   public int labelState;
   public Object result;
   public PointerEvent event;
   public PanState gesture;
   public AwaitPointerEventScope scope;
   public Function2 onChange;
   public Function0 onCancel;

   public AwaitGestureContinuation(kotlin.coroutines.Continuation continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      this.labelState |= Integer.MIN_VALUE;
      return net.engawapg.lib.zoomable.a_2.a(null, null, null, this);
   }
}
