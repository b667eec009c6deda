package app.comics

import kotlin.jvm.internal.Ref

/** Sets a callback flag to true. */
class MarkFlagTrueAction(
    val warmup: Ref.BooleanRef,
) : (Any?) -> Unit {
    /**
     * Writes through the shared Ref, so the caller sees the change.
     */
    override fun invoke(it: Any?) { warmup.element = true }
}
