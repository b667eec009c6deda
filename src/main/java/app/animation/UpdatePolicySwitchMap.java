/*
 * Lookup table from LottieCancellationBehavior ordinals to case numbers: Immediately maps to 1 and
 * every other constant to 0. The catch keeps the table usable if that constant is absent at run
 * time.
 */
package app.animation;

public abstract class UpdatePolicySwitchMap {
   public static final int[] $SwitchMap$app$animation$CancellationBehavior;

   static {
      int[] map = new int[com.airbnb.lottie.compose.LottieCancellationBehavior.values().length];
      try {
         map[com.airbnb.lottie.compose.LottieCancellationBehavior.Immediately.ordinal()] = 1;
      } catch (NoSuchFieldError ignored) {
      }
      $SwitchMap$app$animation$CancellationBehavior = map;
   }
}
