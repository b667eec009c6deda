package animation

import nf.q_2

/**
 * Defaults to the shared default interpolator and half alpha at the second stop.
 */
data class FadeClip(val fillStops: q_2 = EasingFunctions.DEFAULT_INTERPOLATOR, val secondStopAlpha: Float = 0.5f)
