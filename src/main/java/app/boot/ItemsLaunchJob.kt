/*
 * Initializes, in parallel, every item from app.diskCacheLazy that is not yet initialized, passing
 * the activity, and suspends until all finish.
 */
package app.boot

import android.app.Activity
import com.britevo.comics.MainApp
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

suspend fun CoroutineScope.ItemsLaunchJob(app: MainApp, context: Activity?) {
	val lazy2 = app.diskCacheLazy
	val value = lazy2.value
	val list = value.filter {
		!it.initialized
	}
	list.map {
		async {
			ItemOpenJob(it, context)
		}
	}.awaitAll()
}
