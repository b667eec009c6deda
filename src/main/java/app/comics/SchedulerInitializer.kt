package app.comics

import app.core.ActivityTracker
import app.image.CachePolicy
import app.image.ImageLoaderProvider
import app.image.ImageRequestBuilder
import image.cache.LoadFirstSuspend
import kotlinx.coroutines.async

class SchedulerInitializer(private val channelIds: ArrayList<String>) {
    suspend fun run() {
        val application = ActivityTracker.application()
        // One memory-cached request is built per id. Each is loaded asynchronously in the loader's
        // scope, and run returns without waiting for the loads.
        channelIds.map { channelId ->
            ImageRequestBuilder(application!!).apply {
                placeholder = channelId
                memoryCachePolicy = CachePolicy.ENABLED
            }.build()
        }
            .forEach { request ->
                val imageLoader = ImageLoaderProvider.imageLoader(application!!)

                imageLoader.scope.async(block = LoadFirstSuspend(imageLoader, null, request))

                request.placeholder
            }
    }
}
