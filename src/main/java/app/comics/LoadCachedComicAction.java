/*
 * Coroutine lambda that restores a cached comic for a ComicDataViewModel. It reads a JSON string
 * from preferences under the model's cacheKey, parses it with the model's splashType, picks one
 * entry at random and publishes it in dataState. A read or parse error, blank text or a non-list
 * result leaves dataState set to null instead of failing. Afterwards it marks the model loaded and
 * starts a SplashCoverLoader in the model's viewModelScope.
 */
package app.comics;

import androidx.lifecycle.ViewModelKt;

import com.google.gson.reflect.TypeToken;
import com.mellato.comics.common.model.ComicData;

import java.lang.reflect.Type;
import java.util.Collection;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.random.Random;
import kotlin.text.StringsKt;
import kotlinx.coroutines.CoroutineScope;

import app.util.JsonUtils2;
import app.util.PreferenceStore;

public final class LoadCachedComicAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final ComicDataViewModel viewModel;

   public LoadCachedComicAction(ComicDataViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      LoadCachedComicAction action = new LoadCachedComicAction(this.viewModel, completion);
      action.value = value;
      return action;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((LoadCachedComicAction)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      ComicDataViewModel model = this.viewModel;
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.value;
      Object cached;
      try {
         Result.Companion companion = Result.Companion;
         String json = PreferenceStore.getInstance("").getString(model.cacheKey);
         // A blank or missing string counts as no cache; for example, a string of only spaces is
         // skipped without calling Gson.
         if (json == null || StringsKt.isBlank(json)) {
            json = null;
         }

         if (json != null) {
            Type type = model.splashType.getType();
            Object parsed = JsonUtils2.getGson().fromJson(json, TypeToken.get(type));
            // Gson may yield null or another shape for the stored JSON; only a List is kept.
            if (parsed instanceof List) {
               cached = (List)parsed;
            } else {
               cached = null;
            }
         } else {
            cached = null;
         }
      } catch (Throwable e) {
         Result.Companion companion = Result.Companion;
         // Exceptions from the store or from Gson are captured as a failed Result rather than
         // escaping the coroutine.
         cached = ResultKt.createFailure(e);
      }

      // exception held by a failed result, if any
      Throwable error = cached instanceof Result.Failure ? ((Result.Failure)cached).exception : null;
      // A failure is printed and then handled the same as an empty cache.
      if (error != null) {
         error.printStackTrace();
         cached = null;
      }

      List list = (List)cached;
      ComicData data;
      if (list != null) {
         // randomOrNull gives null for an empty list, so a cached [] also ends with null data; for
         // [a, b, c] each entry is equally likely.
         data = (ComicData)kotlin.collections.CollectionsKt.randomOrNull((Collection)list, Random.Default);
      } else {
         data = null;
      }

      model.dataState.setValue(data);
      model.loaded = true;
      // The cover loader is launched only after dataState and loaded are written, and it runs as
      // its own coroutine rather than inside this one.
      ti.CoroutineLauncher.launch(ViewModelKt.getViewModelScope(model), null, null, (s, cont) -> new SplashCoverLoader(model).invoke(cont), 3);
      return Unit.INSTANCE;
   }
}
