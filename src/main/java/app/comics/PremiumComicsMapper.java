/*
 * Coroutine lambda that copies a SubsPurchaseStates and replaces its last field with the comics of
 * a captured PremiumComicModel, keeping clientResult, subsDetails and permanentDetail. create
 * stores the incoming state on a fresh instance for the given completion, and invokeSuspend reads
 * it back and returns the copy.
 */
package app.comics;

import com.britevo.comics.model.dto.PremiumComicModel;

import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

public final class PremiumComicsMapper extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object state;
   public final PremiumComicModel model;

   public PremiumComicsMapper(PremiumComicModel model, Continuation completion) {
      super(2, completion);
      this.model = model;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      PremiumComicsMapper mapper = new PremiumComicsMapper(this.model, completion);
      mapper.state = value;
      return mapper;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((PremiumComicsMapper)this.create((SubsPurchaseStates)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      SubsPurchaseStates states = (SubsPurchaseStates)this.state;
      PremiumComicModel premium = this.model;
      List comics;
      // A null model yields a null comics list, so the copy then holds null in that field instead
      // of keeping the old value.
      if (premium != null) {
         comics = premium.getComics();
      } else {
         comics = null;
      }

      return states.copy(states.getClientResult(), states.getSubsDetails(), states.getPermanentDetail(), comics);
   }
}
