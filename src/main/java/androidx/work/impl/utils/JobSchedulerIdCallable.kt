/*
 * Hands out job scheduler ids kept in the WorkDatabase. The current value, or 0 if missing, is the
 * result, and its successor, wrapping to 0 after Int.MAX_VALUE, is passed back as a Preference.
 */
package androidx.work.impl.utils

import androidx.work.impl.WorkDatabase
import androidx.work.impl.model.Preference
import java.util.concurrent.Callable

class JobSchedulerIdCallable(val idGenerator: IdGenerator, val maxId: Int): Callable<Int> {

    override fun call(): Int {
        val id = idGenerator
        val workDatabase: WorkDatabase = id.a
        val value: Long? = workDatabase.s().b("next_job_scheduler_id")
        val nextJobSchedulerId = value?.toInt() ?: 0
        val newId = if (nextJobSchedulerId == Int.MAX_VALUE) 0 else nextJobSchedulerId + 1
        workDatabase.s().a(Preference("next_job_scheduler_id", newId.toLong()))
        var result = 0
        // An id outside 0..maxId returns 0 and writes 1, replacing the write above: maxId 100 with
        // 101 stored returns 0.
        if (nextJobSchedulerId in 0..maxId) {
            result = nextJobSchedulerId
        } else {
            id.a.s().a(Preference("next_job_scheduler_id", 1L))
        }
        return result
    }
}
