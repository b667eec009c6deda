package app.init

import android.content.Context

/** One startup step of the app; initialize runs it with the given context. */
interface AppInitializerBase {
    var initialized: Boolean

    suspend fun initialize(context: Context)
}
