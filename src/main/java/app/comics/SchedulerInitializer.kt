/*
 * Builds one image request for each string in channelIds, using the string as the request data
 * with memory caching enabled. Each request is queued on Coil's shared image loader for the
 * application. enqueue does not wait for the image, so run returns as soon as all requests are
 * queued.
 */
package app.comics

import util.ActivityTracker
import coil.request.CachePolicy
import coil.Coil
import coil.request.ImageRequest
import kotlinx.coroutines.async

class SchedulerInitializer(private val channelIds: ArrayList<String>) {
    suspend fun run() {
        val application = ActivityTracker.application()
        channelIds.map { channelId ->
            ImageRequest.Builder(application!!).apply {
                data(channelId)
                memoryCachePolicy(CachePolicy.ENABLED)
            }.build()
        }
            .forEach { request ->
                val imageLoader = Coil.imageLoader(application!!)

                imageLoader.enqueue(request)

                request.data
            }
    }
}
