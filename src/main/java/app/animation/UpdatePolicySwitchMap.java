package app.animation;

public abstract class UpdatePolicySwitchMap {
   public static final int[] $SwitchMap$app$animation$CancellationBehavior;

   static {
      int[] map = new int[CancellationBehavior.values().length];
      try {
         map[CancellationBehavior.Immediately.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$app$animation$CancellationBehavior = map;
   }
}
