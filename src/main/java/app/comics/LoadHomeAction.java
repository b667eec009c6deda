/*
 * Coroutine lambda that rebuilds a HomeViewModel's home layout from the MHome JSON stored in
 * AppPrefs.homeDataItem. A parse error or a null result is handled as no data: the zone id falls
 * back to "Home" and a placeholder zone with no modules is used. It then publishes the zone list
 * through getLoadingState and records, under the zone id, a flag in getFavorites and the home
 * zone's modules in getComicCache.
 */
package app.comics;

import com.mellato.comics.common.model.home.MHome;
import com.mellato.comics.common.model.home.MModule;
import com.mellato.comics.common.model.home.MZone;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.Result;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import app.prefs.AppPrefs;
import app.util.JsonUtils2;

public final class LoadHomeAction extends SuspendLambda implements Function2<Object, Object, Object> {
   public Object value;
   public final HomeViewModel viewModel;

   public LoadHomeAction(HomeViewModel viewModel, Continuation completion) {
      super(2, completion);
      this.viewModel = viewModel;
   }

   @Override
   public final Continuation create(Object value, Continuation completion) {
      LoadHomeAction action = new LoadHomeAction(this.viewModel, completion);
      action.value = value;
      return action;
   }

   @Override
   public final Object invoke(Object value, Object completion) {
      return ((LoadHomeAction)this.create((CoroutineScope)value, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object result) {
      CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure(result);
      CoroutineScope scope = (CoroutineScope)this.value;
      Object parsed;
      try {
         Result.Companion companion = Result.Companion;
         parsed = (MHome)JsonUtils2.fromJson(MHome.class, (String)AppPrefs.homeDataItem.get());
      } catch (Throwable e) {
         Result.Companion companion = Result.Companion;
         // Any exception from reading or parsing becomes a failed Result, which the next lines
         // treat as a null home.
         parsed = ResultKt.createFailure(e);
      }

      boolean failed = parsed instanceof Result.Failure;
      List<MModule> modules = null;
      MHome home = (MHome)(failed ? null : parsed);
      MZone homeZone;
      String zoneId;
      // A missing link anywhere in home, then home zone, then zone id gives the id "Home".
      if (home == null || (homeZone = home.getHome()) == null || (zoneId = homeZone.getZoneId()) == null) {
         zoneId = "Home";
      }

      HomeViewModel model = this.viewModel;
      // The stored flag is true only when no home could be read.
      model.getFavorites().put(zoneId, home == null);
      MZone defaultZone;
      if (home == null || (defaultZone = home.getHome()) == null) {
         defaultZone = new MZone("Home", "Home", kotlin.collections.CollectionsKt.emptyList());
      }

      Collection homeZones = (Collection)kotlin.collections.CollectionsKt.listOf(defaultZone);
      List<MZone> zones;
      Iterable otherZones;
      if (home != null && (zones = home.getZone()) != null) {
         otherZones = (Iterable)zones;
      } else {
         otherZones = kotlin.collections.EmptyList.INSTANCE;
      }

      // The home zone goes after the other zones; for example, zones [A, B] with home zone H give
      // [A, B, H], and with no stored data the list holds only the placeholder.
      List allZones = kotlin.collections.CollectionsKt.plus(otherZones, (Iterable)homeZones);
      model.getLoadingState().setValue(allZones);
      if (home != null) {
         MZone zone = home.getHome();
         if (zone != null) {
            modules = zone.getModule();
         }
      }

      // modules stays null when there is no home or no home zone, so the cache entry for that id
      // is then null.
      model.getComicCache().put(zoneId, modules);
      return Unit.INSTANCE;
   }
}
