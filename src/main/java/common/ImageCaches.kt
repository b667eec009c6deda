package common

import app.actions.AppInfoSupplier
import app.init.AppInitializerBase

/**
 * The two lists of startup initializers MainApp holds: memoryCache those run with the application
 * (log files, router), diskCache those run with the first activity (ads, Facebook, toast, ...).
 */
object ImageCaches {
    @Suppress("UNCHECKED_CAST")
    fun memoryCache(): List<AppInitializerBase> = AppInfoSupplier(24).invoke() as List<AppInitializerBase>

    @Suppress("UNCHECKED_CAST")
    fun diskCache(): List<AppInitializerBase> = AppInfoSupplier(23).invoke() as List<AppInitializerBase>
}
