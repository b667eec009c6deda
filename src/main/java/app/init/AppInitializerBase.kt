package app.init

import android.content.Context

/** One startup step of the app; initialize runs it with the given context. */
abstract class AppInitializerBase {
    var initialized = false
    var done = false

    abstract suspend fun initialize(context: Context)
}
