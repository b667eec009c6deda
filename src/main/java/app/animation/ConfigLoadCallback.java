package app.animation;

import app.boot.GlobalConfigHolder;

import com.britevo.comics.model.dto.GlobalConfigRespModel;

import kotlin.Unit;

import util.AppLog;
import util.JsonUtils2;
import util.PreferenceStore;

public final class ConfigLoadCallback extends tf.i implements bg.n_2 {
   public final int kind;

   public ConfigLoadCallback(int arity, rf.a_2 continuation, int kind) {
      super(arity, continuation);
      this.kind = kind;
   }

   @Override
   public final Object invoke(Object value, Object error, Object continuation) {
      switch (this.kind) {
         case 0:
            new ConfigLoadCallback(3, (rf.a_2)continuation, 0).invokeSuspend(Unit.INSTANCE);
            return Boolean.FALSE;
         default:
            return new ConfigLoadCallback(3, (rf.a_2)continuation, 1).invokeSuspend(Unit.INSTANCE);
      }
   }

   @Override
   public final Object invokeSuspend(Object result) {
      sf.a_2 suspended = sf.a_2.COROUTINE_SUSPENDED;
      switch (this.kind) {
         case 0:
            nf.n_2.b(result);
            return Boolean.FALSE;
         default:
            nf.n_2.b(result);
            try {
               // Persist the current config, or restore the saved one when none is loaded
               if (GlobalConfigHolder.getConfig() != null) {
                  PreferenceStore.getInstance("").put("CONFIG", JsonUtils2.toJson(GlobalConfigHolder.getConfig()));
                  AppLog.d("", GlobalConfigHolder.getConfig());
               } else {
                  GlobalConfigRespModel model = (GlobalConfigRespModel)JsonUtils2.fromJson(GlobalConfigRespModel.class,
                          PreferenceStore.getInstance("").getString("CONFIG"));
                  GlobalConfigHolder.configState.setValue(model);
                  AppLog.d("", GlobalConfigHolder.getConfig());
               }
            } catch (Throwable e) {
               nf.n_2.a(e);
            }

            return Unit.INSTANCE;
      }
   }
}
