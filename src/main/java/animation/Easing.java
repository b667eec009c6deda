package animation;

import motion.Curve;

public abstract class Easing {
  /**
   * One shared Curve built from 0, 0.5 and 1, reused by every caller.
   */
  public static final Curve DEFAULT_INTERPOLATOR = new Curve(0.0F, 0.5F, 1.0F);
}
