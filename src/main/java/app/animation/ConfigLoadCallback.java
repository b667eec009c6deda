/*
 * A suspend lambda with two behaviours chosen by kind. Kind 0 returns false. Any other kind syncs
 * the global config with preferences: a loaded config is serialized as JSON under the "CONFIG"
 * key; otherwise the stored JSON is parsed back into GlobalConfigHolder.configState. invoke
 * ignores its first two arguments and runs a fresh instance with the same kind straight away.
 */
package app.animation;

import app.boot.GlobalConfigHolder;

import com.britevo.comics.model.dto.GlobalConfigRespModel;

import kotlin.Unit;

import app.util.AppLog;
import app.util.JsonUtils2;
import app.util.PreferenceStore;

public final class ConfigLoadCallback extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function3<Object, Object, Object, Object> {
   /**
    * 0 selects the plain false result; every other value selects the config sync.
    */
   public final int kind;

   public ConfigLoadCallback(int arity, kotlin.coroutines.Continuation continuation, int kind) {
      super(arity, continuation);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value, Object error, Object continuation) {
      switch (this.kind) {
         case 0:
            // The body's own result is discarded here; this branch always answers false.
            new ConfigLoadCallback(3, (kotlin.coroutines.Continuation)continuation, 0).invokeSuspend(Unit.INSTANCE);
            return Boolean.FALSE;
         default:
            return new ConfigLoadCallback(3, (kotlin.coroutines.Continuation)continuation, 1).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      kotlin.coroutines.intrinsics.CoroutineSingletons suspended = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
      switch (this.kind) {
         case 0:
            kotlin.ResultKt.throwOnFailure(result);
            return Boolean.FALSE;
         default:
            kotlin.ResultKt.throwOnFailure(result);
            // Any Throwable from reading, writing or parsing is caught, and the call still returns
            // Unit.
            try {
               // Persist the current config, or restore the saved one when none is loaded
               if (GlobalConfigHolder.getConfig() != null) {
                  PreferenceStore.getInstance("").put("CONFIG", JsonUtils2.toJson(GlobalConfigHolder.getConfig()));
                  AppLog.d("", GlobalConfigHolder.getConfig());
               } else {
                  // Restoring replaces configState with the parsed model.
                  GlobalConfigRespModel model = (GlobalConfigRespModel)JsonUtils2.fromJson(GlobalConfigRespModel.class,
                          PreferenceStore.getInstance("").getString("CONFIG"));
                  GlobalConfigHolder.configState.setValue(model);
                  AppLog.d("", GlobalConfigHolder.getConfig());
               }
            } catch (Throwable e) {
               kotlin.ResultKt.createFailure(e);
            }

            return Unit.INSTANCE;
      }
   }
}
