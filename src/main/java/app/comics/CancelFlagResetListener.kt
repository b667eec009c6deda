/*
 * Sets the shared boolean flag to false whenever the observed task is cancelled.
 */
package app.comics

import com.google.android.gms.tasks.OnCanceledListener
import kotlin.jvm.internal.Ref

/** Resets a flag on cancellation. */
class CancelFlagResetListener(
    val failing: Ref.BooleanRef,
) : OnCanceledListener {
    override fun onCanceled() { failing.element = false }
}
