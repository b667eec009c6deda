package app.animation;

public final class ConfigLoadContinuation extends tf.c_2 {
   public int label;
   public Object result;
   public Object rawResult;
   public String value;
   public String key;
   public Object path;

   public ConfigLoadContinuation(rf.a_2 continuation) {
      super(continuation);
   }

   @Override
   public final Object invokeSuspend(Object rawResult) {
      this.rawResult = rawResult;
      this.label |= Integer.MIN_VALUE;
      return tj.c_2.d(null, null, null, null, null, null, this);
   }
}
