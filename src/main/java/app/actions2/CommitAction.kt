/*
 * Commit action that, unless its job is already cancelled, cancels matching queued jobs in the
 * shared job registry, posts a removal task for them to the session's scheduler, and reports the
 * snapshot's cached value to analytics when that value is a Long. Reads and cancellations on the
 * registry's job map happen while holding a lock on that map.
 */
package app.actions2

import app.boot.Analytics
import app.columns.ColumnPolicies
import app.core.TaggedHolder
import app.jobs.Job
import app.jobs.JobRegistry
import app.nodes.CacheNode
import app.session.RemovalTask
import app.session.Session

class CommitAction(
    val task: Job,
    val snapshot: TaggedHolder
) : JobAction {

    override fun execute() {
        if (task.cancelled.get()) return
        val session = task.context.session as Session
        // A fresh Job keyed by session name and type serves as the lookup key into the registry
        // and as the target of the removal task.
        val removalTag = Job(session.scheduler, task.context, JobKey(session.name, session.type))
        val registry = JobRegistry.instance
        synchronized(registry.jobs) {
            val list = registry.jobs[removalTag] as List<*>?
            if (list != null && list.isNotEmpty()) {
                if (removalTag.key.isGrouped()) {
                    // Cancel the newest job of each distinct key
                    val seen = HashSet<Any?>()
                    // Walking backwards makes the first job met for each key the newest, so for
                    // keys A, B, A the jobs at indexes 2 and 1 are cancelled.
                    for (i in list.size - 1 downTo 0) {
                        val queued = list[i] as Job
                        if (!seen.contains(queued.key)) {
                            seen.add(queued.key)
                            queued.cancel()
                        }
                    }
                } else {
                    (list[0] as Job).cancel()
                }
            }
        }
        session.scheduler.post(RemovalTask(session, removalTag, 0))
        val value = (snapshot.first as CacheNode).data.value
        (value as? Long)?.let {
            Analytics.tracker.update(it)
        }
    }

    override fun toString(): String =
        "${(snapshot.second as Session).name}: " +
                ColumnPolicies.format(5) + ": " + (snapshot.first as CacheNode).data.toDisplayString(true)
}
