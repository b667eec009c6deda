/*
 * Immutable value pairing three float fill stops with a second-stop alpha.
 */
package animation

data class FadeClip(val fillStops: Triple<Float, Float, Float> = Easing.DEFAULT_INTERPOLATOR, val secondStopAlpha: Float = 0.5f)
