package app.jobs

import kotlinx.coroutines.Job

/** A launched job kept by its owner so it can be cancelled when the owner is cleared. */
class TrackedJob(val job: Job)
