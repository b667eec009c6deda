package app.boot

import app.init.AppInitializerBase
import com.britevo.comics.MainApp

/**
 * Initializes one item with the app; a null app skips it.
 */
suspend fun ItemRefreshJob(item: AppInitializerBase, app: MainApp?) {
	app?.let { item.initialize(it) }
}
