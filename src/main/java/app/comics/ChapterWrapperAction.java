/*
 * Coroutine lambda that maps any PurchaseState2 it is given to a NeedPurchase for one captured
 * chapter; create binds a fresh copy to a completion and invoke runs that copy at once.
 */
package app.comics;

import com.britevo.comics.model.po.ChapterPo;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class ChapterWrapperAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public final ChapterPo chapter;

   public ChapterWrapperAction(ChapterPo chapter, Continuation completion) {
      super(2, completion);
      this.chapter = chapter;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      return new ChapterWrapperAction(this.chapter, completion);
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      // The cast makes an argument that is not a PurchaseState2 fail with ClassCastException,
      // although the value itself is never read.
      return ((ChapterWrapperAction)this.create((PurchaseState2)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      // The result is always a new NeedPurchase holding the chapter and null, whatever state came
      // in.
      return new NeedPurchase(this.chapter, null);
   }
}
