/*
 * Cancel action whose execute reports -1 to the shared analytics tracker and whose text form is
 * the tag plus ":CANCEL".
 */
package app.actions2

import app.boot.Analytics
import app.jobs.Job
import app.jobs.Label
import app.session.Failure

class CancelAction(
    val task: Job,
    val error: Failure,
    val tag: Label
) : JobAction {

    override fun execute() {
        Analytics.tracker.update(-1L)
    }

    override fun toString(): String = "${tag}" + ":CANCEL"
}
