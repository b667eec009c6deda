package app.comics

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** Runs the subscription sync on the IO dispatcher. */
suspend fun InAppViewModel.syncSubscriptions(): Unit =
    withContext(Dispatchers.IO) { SubscriptionSyncTask(this@syncSubscriptions)(this) }
