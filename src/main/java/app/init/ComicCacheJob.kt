package app.init

import app.boot.GlobalConfigHolder
import com.britevo.comics.MainApp

/**
 * The last start-up step (StartupTasks.finish, through LoadConfigJob): once the global config is
 * loaded, InitStep kind 1 reads the install referrer in the deep-link view model's scope. With the
 * config already loaded it runs at once; otherwise it waits in the holder's pending callbacks.
 */
fun ComicCacheJob(app: MainApp) {
    GlobalConfigHolder.whenConfigReady(InitStep(app, 1))
}
