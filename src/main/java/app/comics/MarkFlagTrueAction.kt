package app.comics

import kotlin.jvm.internal.Ref

/** Sets a callback flag to true. */
class MarkFlagTrueAction(
    val warmup: Ref.BooleanRef,
) : (w6.d_2) -> Unit {
    /**
     * Writes through the shared Ref, so the caller sees the change.
     */
    override fun invoke(it: w6.d_2) { warmup.element = true }
}
