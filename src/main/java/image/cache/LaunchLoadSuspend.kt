/*
 * Runs loadSecondSuspend in an async child of the given scope on Dispatchers.Main.immediate, then
 * suspends until its result is ready.
 */
package image.cache

import image.cache.o_2
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async

suspend fun launchLoadSuspend(
    scope: CoroutineScope,
    store: o_2,
    request: v.i,
): Any? =
    scope.async(Dispatchers.Main.immediate) {
        loadSecondSuspend(store, request)
    }.await()
