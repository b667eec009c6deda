/*
 * Holds one shared default triple of floats: zero, one half and one.
 */
package animation;

import kotlin.Triple;

public abstract class Easing {
  public static final Triple<Float, Float, Float> DEFAULT_INTERPOLATOR = new Triple<>(0.0F, 0.5F, 1.0F);
}
